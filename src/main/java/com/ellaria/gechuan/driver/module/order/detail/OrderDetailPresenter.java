/*
 * Runs the driver's order detail screen. It loads the order named by mOrderUuid through
 * OrderRepository, keeps the latest result in mOrderVO and hands it to the view. Once onCreate
 * registers the presenter, order, pay and UI events arrive on the main thread through EventBus;
 * they trigger reloads and dialogs, and at most one spoken report per foreground session. Starting
 * an order is a chain: an optional face check through RPSDK if the driver is off duty, then the
 * on-duty request, then the pick-up request, each sending a JSON location message built from the
 * last AMap fix. Payment polling, cash receipt, fare rush and passenger calls all read the same
 * mOrderVO and mOrderUuid.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.event.PayEvent;
import com.ellaria.gechuan.driver.event.UIEvent;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.module.vo.PassengerVO;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Expected call order is onCreate, then subscribe/unsubscribe pairs as the screen shows and hides,
 * then onDestroy. setOrderUuid must run before the first request, because mOrderUuid starts empty
 * and every request and event filter uses it.
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    /**
     * Poll period for mTraceRun: 1000 ms × 60 = 60000 ms, one minute.
     */
    private static final int INTERVAL = 1000 * 60;
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    SP mSP;
    private final OrderDetailContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final DutyRepository mDutyRepository;
    private final ConfigRepository mConfigRepository;

    private String mOrderUuid = "";
    /**
     * Null until the first successful reqOrderDetail or setOrderVO call; the getters below return
     * a fallback while it is null.
     */
    private OrderVO mOrderVO;
    /**
     * True only between subscribe and unsubscribe; event 3007 and pay events reload only while it
     * is set.
     */
    private boolean mIsFront;
    /**
     * Allows one spoken report per foreground session; a speaking event clears it and unsubscribe
     * sets it again.
     */
    private boolean isOnce = true;
    /**
     * Changed only when the cloud face config is non-null; otherwise it keeps its last value,
     * which starts as false.
     */
    private boolean isDepartFace = false;

    /**
     * Bound to the looper of the thread that builds the presenter, so mTraceRun runs on that
     * thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Removing first means repeated checkPayStatus calls still leave only one pending run
            // instead of stacking parallel polling chains.
            mHandler.removeCallbacks(mTraceRun);
            reqOrderDetail(true);
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         AMapManager amapManager,
                         DutyRepository dutyRepository,
                         ConfigRepository configRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = amapManager;
        mDutyRepository = dutyRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void setOrderRefresh() {
        // mFirstSubscribe comes from BasePresenter; clearing it makes the next subscribe call
        // reqOrderDetail(true).
        mFirstSubscribe = false;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mIsFront = true;
        // The blur flag is the inverse of mFirstSubscribe, so after setOrderRefresh the reload
        // passes true.
        reqOrderDetail(!mFirstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mIsFront = false;
        // Re-arms the spoken report so the next foreground session can speak once more.
        isOnce = true;
        if (mTraceRun != null) {
            // Stops the one-minute payment polling started by checkPayStatus.
            mHandler.removeCallbacks(mTraceRun);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public OrderVO getOrderVO() {
        return mOrderVO;
    }

    public void setOrderVO(OrderVO orderVO) {
        mOrderVO = orderVO;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // Type 3004 does not compare the order uuid; it adopts the uuid from the push whenever
            // that uuid is non-empty, then shows the cancel dialog.
            case 3004:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                if (!TextUtils.isEmpty(socketPushContent.orderUuid)) {
                    setOrderUuid(socketPushContent.orderUuid);
                    mView.showCancelDialog(socketPushContent);
                }
                // Speech runs even when the push uuid was empty; mView must be a Fragment or this
                // cast throws.
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), socketPushContent.data.report);
                    isOnce = false;
                }
                break;
            // Type 1 carries the uuid in obj1 and the fare in obj2; the fare is dropped unless the
            // uuid matches the current order.
            case 1:
                if (event.obj1 == null || event.obj2 == null) {
                    return;
                }
                String orderUuid = (String) event.obj1;
                // Unboxing cast, so obj2 must be a Double; any other boxed type throws
                // ClassCastException.
                double totalFare = (double) event.obj2;
                if (!orderUuid.equals(mOrderUuid)) {
                    return;
                }
                mView.showTotalFare(totalFare);
                if (mOrderVO != null) {
                    mOrderVO.totalFare = totalFare;
                }
                // The next subscribe then reloads with blur true, and the new fare is kept in
                // mOrderVO in the meantime.
                setOrderRefresh();
                break;
            case 2002:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent socketRouteContent = (SocketPushContent) event.obj1;
                // data and data.orderUuid must be non-null here, or this comparison throws.
                if (!socketRouteContent.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                reqOrderDetail(true);
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), socketRouteContent.data.report);
                    isOnce = false;
                }
                break;
            case 2003:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent socketPassengerContent = (SocketPushContent) event.obj1;
                // Type 2003 reloads the current order and closes any dialog the view has open.
                if (!socketPassengerContent.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                reqOrderDetail(true);
                mView.closeDialog();
                break;
            case 2004:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent socketReassignContent = (SocketPushContent) event.obj1;
                // Type 2004 works like 3004: it adopts a non-empty pushed uuid without comparing
                // it, then shows the reassign dialog.
                if (!TextUtils.isEmpty(socketReassignContent.orderUuid)) {
                    setOrderUuid(socketReassignContent.orderUuid);
                    mView.showReassignDialog(socketReassignContent);
                }
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), socketReassignContent.data.report);
                    isOnce = false;
                }
                break;
            case 3007:
                // Type 3007 reloads only when the screen is in front; other types are ignored.
                if (mIsFront) {
                    reqOrderDetail(true);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only pay type 1 reloads, and only while the screen is in front.
        if (event.type == 1 && mIsFront) {
            KLog.e("sss", "OrderDetail");
            reqOrderDetail(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        if (event.type == 2) {
            mView.returnMain();
        }
    }

    @Override
    public void reqOrderDetail(boolean blur) {
        // The result replaces mOrderVO before the view is updated, so any getter the view calls
        // during setOrderInfo sees the new order.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, blur)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(orderVO -> {
                    mOrderVO = orderVO;
                    // The range is inclusive: subStatus 210 or 400 posts the socket event, while
                    // 209 or 401 does not.
                    if (isOnGoing(orderVO.subStatus)) {
                        EventBus.getDefault().post(new SocketEvent(106, 1, mOrderUuid));
                    }
                    mView.setOrderInfo(orderVO);
                }, e -> {
                    if (e instanceof RequestError) {
                        // Error code 20001 shows the reassigned dialog in place of the generic
                        // network error.
                        if (((RequestError) e).getErrCode() == 20001) {
                            mView.showReassignedDialog(e.getMessage());
                            return;
                        }
                    }
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    @Override
    public void reqOrderBegin() {
        // The cloud face config decides whether going on duty needs a face check first.
        ConfigValueEntity.FaceBean face = mConfigRepository.cloudFace();
        if (face != null) {
            isDepartFace = face.isDepart();
        }
        // getLastLocation is called twice and must return a non-null fix, or this line throws.
        LatLng lastLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // isWork returns a Boolean; null is treated as off duty.
        if (mDutyRepository.isWork() != null && mDutyRepository.isWork()) {
            orderBegin(lastLatLng);
        } else {
            if (isDepartFace) {
                mUserRepository.faceVerify("DEPART_FACE", mUserRepository.getAccount())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity ->
                                startFaceVerify(lastLatLng, entity), throwable -> {
                            if (throwable instanceof RequestError) {
                                int errCode = ((RequestError) throwable).getErrCode();
                                // Codes 6004 and 6006 show the message and still go on duty
                                // without a face check; any other request error shows the message
                                // and stops the chain.
                                if (errCode == 6004 || errCode == 6006) {
                                    mView.toast(throwable.getMessage());
                                    reqOnDuty(lastLatLng);
                                } else {
                                    mView.toast(throwable.getMessage());
                                }
                            } else {
                                showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                            }
                        });
            } else {
                reqOnDuty(lastLatLng);
            }
        }
    }
    @Override
    public void startFaceVerify(LatLng lastLatLng, FaceVerifyEntity entity) {
        //认证
        RPSDK.start(entity.getToken(), mView.getContext(), (auditStatus, s) -> {
            // Only AUDIT_PASS continues to the duty request; both other handled statuses report 0,
            // and any unlisted status does nothing.
            switch (auditStatus) {
                case AUDIT_PASS:
                    reqOnDuty(lastLatLng);
                    // The pass result is reported at the same time as the duty request is sent,
                    // not after it finishes.
                    faceVerityResult(mUserRepository.getAccount(), 1);
                    break;
                case AUDIT_FAIL:
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                    faceVerityResult(mUserRepository.getAccount(), 0);
                    break;
                // Unlike AUDIT_FAIL, this status reports failure without showing a toast.
                case AUDIT_NOT:
                    faceVerityResult(mUserRepository.getAccount(), 0);
                    break;
                default:
                    break;

            }
        });
    }

    private void reqOnDuty(LatLng lastLatLng) {
        // The message has bizStatus 3 and the given point; the same point is also passed as
        // separate coordinates.
        String message = uploadText(3, lastLatLng, "SJSB");
        mDutyRepository.reqOnDuty(lastLatLng.longitude, lastLatLng.latitude, message)
                .compose(RxUtil.applySchedulers())
                .doOnNext(result -> {
                    // Posted only after the duty request succeeds, and before orderBegin runs.
                    EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                })
                .subscribe(result -> orderBegin(lastLatLng),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }

    private void orderBegin(LatLng latLng) {
        // bizStatus 1 marks this message as the pick-up upload, unlike the 3 used for duty and
        // cash.
        String message = uploadText(1, latLng, "SJCF");
        mSubscriptions.add(mOrderRepository.reqPickUpPas(mOrderUuid, message)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> SpeechUtil.speech(((Fragment) mView).getContext(), "前往" + mOrderVO.originAddress + "去接" + mOrderVO.getPhoneTail() + "的乘客"))
                .subscribe(result -> {
                            mView.orderBeginSuccess(mOrderUuid);
                        },
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * Latitude and longitude come from the argument, while area code, bearing, speed, altitude and
     * accuracy come from the current last fix, so the two can differ if the fix has moved on.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage entity = new UploadLocationMessage();
        entity.setAppid("YOUR_APP_ID");
        entity.setBizStatus(bizStatus);
        entity.setDriverType(AppConfig.getDriverType());
        entity.setOrderUuid(mOrderUuid);
        entity.setAreaCode(aMapLocation.getAdCode());
        entity.setLat(latLng.latitude);
        entity.setLng(latLng.longitude);
        entity.setPositionType(positionType);
        // Distance is always sent as 0 for these event uploads.
        entity.setDistance(0.00d);
        entity.setAngle(aMapLocation.getBearing());
        entity.setSpeed(aMapLocation.getSpeed());
        entity.setElevation(aMapLocation.getAltitude());
        entity.setAccuracy(aMapLocation.getAccuracy());
        entity.setCarModelType(mUserRepository.getCarLevelType());
        entity.setClientUuid(mUserRepository.getLocalDriverUuid());
        entity.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The uuid is the current epoch millis as text, so two messages built in the same
        // millisecond share it.
        entity.setLocationUuid(System.currentTimeMillis() + "");
        entity.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(entity);
    }

    private boolean isOnGoing(int subStatus) {
        return (subStatus >= 210 && subStatus <= 400);
    }

    @Override
    public String getPassengerPhone() {
        if (mOrderVO == null) {
            return "";
        }
        // A non-empty actual passenger mobile wins over the booking passenger's phone.
        if (!TextUtils.isEmpty(mOrderVO.actualPasMob)) {
            return mOrderVO.getActualPasMob();
        }
        return mOrderVO.getPassengerPhone();
    }

    @Override
    public PassengerVO getPassengerVO() {
        if (mOrderVO == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mOrderVO.actualPasMob)) {
            // This writes into the passenger object held by mOrderVO, so the change lasts until
            // the next reload replaces it.
            mOrderVO.passenger.mobile = mOrderVO.actualPasMob;
        }
        return mOrderVO.passenger;
    }

    @Override
    public void rushFare() {
        mSubscriptions.add(mOrderRepository.rushFare(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> mView.toast(R.string.order_rush),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public OrderCostEntity getOrderCostEntity() {
        if (mOrderVO == null) {
            // Returns an empty entity rather than null, so callers need no null check.
            return new OrderCostEntity();
        }
        return new OrderCostEntity(mOrderVO.orderCostItemBean, mOrderVO.totalFare, mOrderVO.typeTrip);
    }

    @Override
    public void checkPayStatus() {
        // Posting runs mTraceRun on the next loop pass, and it then reschedules itself every
        // INTERVAL until unsubscribe.
        mHandler.post(mTraceRun);
    }

    @Override
    public boolean isDriverPayOn() {
        ConfigValueEntity.DriverPayBean driverPayConfig = mConfigRepository.getDriverPayConfig();
        // Driver types 1 to 4 read the taxi, special, join and express switches in that order; any
        // other type returns false.
        switch (AppConfig.getDriverType()) {
            case 1:
                return driverPayConfig.getTaxi().isOn();
            case 2:
                return driverPayConfig.getSpecial().isOn();
            case 3:
                return driverPayConfig.getJoin().isOn();
            case 4:
                return driverPayConfig.getExpress().isOn();
            default:
                return false;
        }
    }

    @Override
    public void receivedCash() {
        // Cash receipt sends a bizStatus 3 message at the last fix; success only notifies the
        // view.
        String notifyMessage = uploadText(3, new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJZF");
        mOrderRepository.receiveCash(mOrderUuid, notifyMessage)
                .compose(RxUtil.applySchedulers())
                .subscribe(cashAO -> mView.cashSuccess(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public void getSwitchConfig() {
        ConfigValueEntity.DriverPayBean driverPayConfig = mConfigRepository.getDriverPayConfig();
        mView.paySwitch(driverPayConfig);
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    @Override
    public boolean isPrivacyNumber() {
        return mConfigRepository.isPrivacyNumber();
    }

    @Override
    public void callPassenger() {
        String anotherMobile;
        // The fallback number is the configured service tel, or the contact_phone string when that
        // is empty.
        if (TextUtils.isEmpty(getServiceTel())) {
            anotherMobile = mView.getContext().getString(R.string.contact_phone);
        } else {
            anotherMobile = getServiceTel();
        }
        // Does nothing when no order is loaded.
        if (mOrderVO != null) {
            if (isPrivacyNumber()) {
                mConfigRepository.getPrivateNumber(mOrderVO.uuid, getPassengerPhone())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            PhoneUtils.skip(mView.getContext(), entity.getPrivacyMobile());
                        }, throwable -> {
                            // Dials the real passenger number when subStatus is in [200, 600): 300
                            // dials the passenger, while 600 or 150 dials the fallback number. A
                            // failed privacy-number lookup uses the same rule.
                            if (mOrderVO.subStatus >= 200 && mOrderVO.subStatus < 600) {
                                PhoneUtils.skip(mView.getContext(), getPassengerPhone());
                            } else {
                                PhoneUtils.skip(mView.getContext(), anotherMobile);
                            }
                            KLog.e(throwable);
                        });
            } else {
                if (mOrderVO.subStatus >= 200 && mOrderVO.subStatus < 600) {
                    PhoneUtils.skip(mView.getContext(), getPassengerPhone());
                } else {
                    PhoneUtils.skip(mView.getContext(), anotherMobile);
                }
            }
        }
    }

    @Override
    public boolean isFirst() {
        // Defaults to true until changeFirst stores false.
        return mSP.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
    }

    @Override
    public void changeFirst() {
        mSP.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
    }

    @Override
    public void faceVerityResult(String driverAccount, int isSuccess) {
        // The result is ignored and errors are only logged, so a failed report does not affect the
        // duty flow.
        mUserRepository.faceInformResult(driverAccount, isSuccess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {}, KLog::e);
    }
}
