/*
 * Drives the in-progress order screen: it loads the order, moves it through its statuses by server
 * calls, and keeps trip mileage and the pickup wait fare up to date. Location fixes arrive as
 * MapEvent 205 and, while the status is 300 (passenger aboard), are added to a trace list. A
 * 5-second handler loop sends that list to LBSTraceClient, whose corrected distance updates the
 * mileage, which is saved per order and posted as SocketEvent 102. setOrderUuid must run before
 * onCreate, because onCreate reads the saved mileage for mOrderUuid. onDestroy stops the loop and
 * unregisters from EventBus.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.LatLngPoint;
import com.ellaria.gechuan.driver.data.entity.Mileage;
import com.ellaria.gechuan.driver.data.entity.UploadOrderEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.oss.RecordUtils;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view calls switchToNextStatus to advance the order. EventBus handlers take socket pushes,
 * network changes and map updates, all on the main thread.
 */
public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

    private final OrderOngoingContract.View mView;
    private final AMapManager mAMapManager;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    SP mSP;

    /**
     * Can be replaced while the screen is open when a reassign (2004) or 3004 push names a new
     * order uuid.
     */
    private String mOrderUuid;
    private OrderVO mVO;

    /**
     * The last accepted fix; a new fix is dropped when it is under 10 m from this point.
     */
    private LatLng mLastLatLng;
    /**
     * Set by the trace listener while a query is running; calculateMileage reads it to recreate
     * the client before the next query.
     */
    private boolean isTraceProcessing = false;

    /**
     * Milliseconds between runs of mTraceRun.
     */
    private static final int INTERVAL = 5000;
    private LBSTraceClient mTraceClient;
    /**
     * Gains points only while the status is 300, and is never cleared, so each query sends the
     * whole ride so far.
     */
    private List<TraceLocation> mCarryPassengersTraceList = new ArrayList<>();

    private double mRecordMileage;//订单所关联的上次退出app前的已行驶里程
    private double mKilledMileage;//app被杀死后中间丢失的里程
    private double mCurrentMileage;//本次行驶的里程
    private double mErrorMileage;//过滤掉偏差里程

    /**
     * Bound to the thread that builds the presenter; mTraceRun runs on it.
     */
    private Handler mHandler = new Handler();
    private Subscription mGetWaitSub;
    /**
     * A counter that goes up once per one-second tick of the wait timer and is reset from the
     * server each time the wait fare is fetched.
     */
    private int mWaitTime = 0;
    private double mWaitFare = 0;
    private LatLng mCurrentLatLng;
    /**
     * The latest location and mileage snapshot; it stays null until a saved mileage is restored or
     * a fix arrives during status 300, so event 102 can carry null.
     */
    private UploadOrderEntity mUploadOrderEntity;

    /**
     * True between subscribe and unsubscribe; the 2002 push reloads the order only while this is
     * true.
     */
    private boolean isFront;
    /**
     * Only the first matching 2004, 3004 or 2002 push is spoken aloud in this presenter's
     * lifetime.
     */
    private boolean isOnce = true;

    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view, AMapManager amap,
                                 OrderRepository orderRepository,
                                 UserRepository userRepository,
                                 ConfigRepository configRepository) {
        mView = view;
        mAMapManager = amap;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);

        mTraceClient = LBSTraceClient.getInstance(mView.getContext());
        // Starts the mileage loop; each run posts itself again.
        mHandler.postDelayed(mTraceRun, INTERVAL);

        // Restores mileage saved by calculateMileage in an earlier run of the app for this order.
        Mileage mileage = mUserRepository.getMileage(mOrderUuid);
        if (mileage != null) {
            LatLng current = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
            mRecordMileage = mileage.getMileage();
            // Straight-line distance in km from the last saved point to the current fix, covering
            // travel while the app was not running. For example, a point 1,200 m away adds 1.2 km.
            mKilledMileage = AMapUtils.calculateLineDistance(current, new LatLng(mileage.getLatLngPoint().getLat(), mileage.getLatLngPoint().getLng())) / 1000.0;
            mUploadOrderEntity = new UploadOrderEntity();
            mUploadOrderEntity.mileage = mRecordMileage + mKilledMileage;
            mUploadOrderEntity.currentPoint = current;
            mUploadOrderEntity.uploadTime = mAMapManager.getLastLocation().getTime();
            mUploadOrderEntity.accuracy = mAMapManager.getLastLocation().getAccuracy();
            // Sends the restored total right away rather than waiting for the first trace result.
            EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;
        // Passes the inherited mFirstSubscribe flag negated as the async argument of the detail
        // request.
        reqOrderDetail(!mFirstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTraceRun);
        EventBus.getDefault().unregister(this);
        // Posts SocketEvent 103 once listeners are unregistered; arrive posts the same event on
        // success.
        EventBus.getDefault().post(new SocketEvent(103));
    }

    private void calculateMileage() {
        // A query that has not finished is dropped by destroying the client and getting a new
        // instance.
        if (isTraceProcessing) {//还在计算中。会出现bug
            mTraceClient.destroy();
            mTraceClient = LBSTraceClient.getInstance(mView.getContext());
        }

        // At least three points are needed before a correction is requested.
        if (mTraceClient != null && mCarryPassengersTraceList.size() > 2) {
            mTraceClient.stopTrace();
            mTraceClient.queryProcessedTrace(0, mCarryPassengersTraceList, 1, new TraceListener() {
                @Override
                public void onRequestFailed(int i, String s) {
                    isTraceProcessing = false;
                }

                @Override
                public void onTraceProcessing(int i, int i1, List<LatLng> list) {
                    isTraceProcessing = true;
                }

                @Override
                public void onFinished(int i, List<LatLng> list, int distance, int baiduDistance) {
                    isTraceProcessing = false;
                    // The first result, or the first after a network reset, is taken as it is with
                    // no filtering.
                    if (mCurrentMileage == 0) {
                        mCurrentMileage = (double) distance / 1000;
                    } else {
                        double finalDistance = (double) distance / 1000;
                        // Mileage only changes when the corrected distance is above current plus
                        // error, so it never goes down. With current 2.0 and error 0, a result of
                        // 2.5 jumps by 0.5 km, more than 0.25 km, so error becomes
                        // 2.5−2.0−0.15=0.35 and current becomes 2.15. A jump is capped at 0.15 km
                        // and the excess is carried as error.
                        if (finalDistance > mCurrentMileage + mErrorMileage) {
                            if (finalDistance - mCurrentMileage - mErrorMileage > 0.25) {
                                mErrorMileage = finalDistance - mCurrentMileage - 0.15;
                            }
                            mCurrentMileage = finalDistance - mErrorMileage;
                        }
                    }

                    // The reported total is always previous-run mileage plus the gap while the app
                    // was not running plus this run's corrected distance.
                    double finalMileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                    Mileage mileage = new Mileage();
                    mileage.setOrderUuid(mOrderUuid);
                    mileage.setMileage(finalMileage);
                    // Saves the repository's current position with the total, so the next start
                    // can measure the gap from this point.
                    mileage.setLatLngPoint(new LatLngPoint(mUserRepository.getLatLng().latitude, mUserRepository.getLatLng().longitude));
                    mUserRepository.saveMileage(mileage);

                    if (mUploadOrderEntity != null) {
                        mUploadOrderEntity.mileage = finalMileage;
                    }
                    EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));

                    KLog.i("已行驶总里程：" + finalMileage + "\n" +
                            "上一次退出APP时的已行驶里程：" + mRecordMileage + "\n" +
                            "APP退出后中间丢失的里程：" + mKilledMileage + "\n" +
                            "当前行驶的里程：" + mCurrentMileage);
                }
            });
        }
    }

    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy first, so only one callback is queued at a time.
            mHandler.removeCallbacks(mTraceRun);
            calculateMileage();
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Type 2 zeroes the run's mileage and error, so the next trace result is taken unfiltered
        // as the new current mileage.
        if (event.type == 2) {
            mCurrentMileage = 0;
            mErrorMileage = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2004://改派订单
                // Pushes about another order are ignored; the match is made on data.orderUuid, and
                // the order id that replaces it is the outer orderUuid.
                if (event.obj1 == null) return;
                SocketPushContent rContent = (SocketPushContent) event.obj1;
                if (!rContent.data.orderUuid.equals(mOrderUuid)) return;
                if (!TextUtils.isEmpty(rContent.orderUuid)) {
                    setOrderUuid(rContent.orderUuid);
                    mView.showReassignDialog(rContent);
                }
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), rContent.data.report);
                    isOnce = false;
                }
                break;
            // Same check as 2004, but it reloads the order under the new uuid instead of showing a
            // dialog.
            case 3004:
                if (event.obj1 == null) return;
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (!content.data.orderUuid.equals(mOrderUuid)) return;
                if (!TextUtils.isEmpty(content.orderUuid)) {
                    setOrderUuid(content.orderUuid);
                    reqOrderDetail(true);
                }
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), content.data.report);
                    isOnce = false;
                }
                break;
            case 2008:
                mView.finish();
                break;
            // obj1 is the order uuid and obj2 the total fare; the view is updated only for this
            // order.
            case 5:
                if (event.obj1 == null || event.obj2 == null) return;
                if (((String) event.obj1).equals(mOrderUuid)) {
                    double totalFare = (double) event.obj2;
                    mView.setTotalPrice(totalFare);
                }
                break;
            // A push for this order reloads the details only while the screen is in front.
            case 2002:
                if (event.obj1 == null) return;
                SocketPushContent cContent = (SocketPushContent) event.obj1;
                if (!cContent.data.orderUuid.equals(mOrderUuid)) return;
                if (isFront) reqOrderDetail(true);
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), cContent.data.report);
                    isOnce = false;
                }
                break;
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getPassengerPhone() {
        if (mVO == null) return "";
        // The actual rider's mobile is used when one is set; otherwise the booking passenger's
        // phone.
        return !TextUtils.isEmpty(mVO.actualPasMob) ? mVO.getActualPasMob() : mVO.getPassengerPhone();
    }

    private void reqOrderDetail(boolean async) {
        // Each load posts SocketEvent 106 and may start the wait timer or post SocketEvent 1000
        // before the view is updated.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, async)
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnNext(vo -> {
                // Statuses from 210 up to but not including 500 count as ongoing and pass the uuid
                // with event 106; the rest post 106 with value 3.
                if (isOnGoing(vo.subStatus)) {
                    EventBus.getDefault().post(new SocketEvent(106, 1, mOrderUuid));
                } else {
                    EventBus.getDefault().post(new SocketEvent(106, 3));
                }
                // Reopening the screen at status 220 restarts the wait-fare timer; getWaitFare
                // ignores the call if one is already running.
                if (vo.subStatus == 220) getWaitFare();
                if (vo.subStatus == 300) {
                    EventBus.getDefault().post(new SocketEvent(1000, vo.getDate(), vo.uuid));
                }
            })
            .subscribe(vo -> {
                    mVO = vo;
                    mView.setDisplay(vo);
                }, e -> {
                    if (e instanceof RequestError) {
                        // A RequestError with code 20001 shows the reassigned dialog; any other
                        // error shows the generic network message.
                        if (((RequestError) e).getErrCode() == 20001) {//改派中
                            mView.showReassignedDialog(e.getMessage());
                        } else {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                }
            ));
    }

    private boolean isOnGoing(int status) {
        // For example, 300 is true, 500 is false and 200 is false.
        return 210 <= status && status < 500;
    }

    @Override
    public void switchToNextStatus() {
        // Any status not listed below just resets the button.
        if (mVO == null || mVO.subStatus == null) {
            mView.toast("订单状态异常");
            return;
        }

        switch (mVO.subStatus) {
            case 210://已接单
                reqArriveStart();
                break;
            case 220://到达上车地点
                reqPassengerGetOn();
                break;
            case 300://乘客上车
                // The final mileage goes into the snapshot and out as event 104 before the arrival
                // request is sent.
                double finalMileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                if (mUploadOrderEntity != null) {
                    mUploadOrderEntity.mileage = finalMileage;
                }
                EventBus.getDefault().post(new SocketEvent(104, mUploadOrderEntity));
                reqArrivedEnd(mVO.typeTime);
                break;
            default:
                mView.resetBtnDisplay();
        }
    }

    @Override
    public AddressVO getNaviDest() {
        // Statuses 210 and 220 guide to the pickup point, status 300 to the destination, and any
        // other status returns null.
        if (mVO == null || mVO.subStatus == null) return null;
        AddressVO address = null;
        switch (mVO.subStatus) {
            case 210:
            case 220:
                address = new AddressVO();
                address.setAddress(mVO.originAddress);
                address.setAddressDetail(mVO.originDetailAddress);
                address.setLat(mVO.originLat);
                address.setLng(mVO.originLng);
                break;
            case 300:
                address = new AddressVO();
                address.setAddress(mVO.destAddress);
                address.setAddressDetail(mVO.destDetailAddress);
                address.setLat(mVO.destLat);
                address.setLng(mVO.destLng);
                break;
        }
        return address;
    }

    @Override
    public LatLng getCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public void getRealTimeFare(String orderUuid) {
        mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
            .compose(RxUtil.applySchedulers())
            .subscribe(fare -> mView.showWaitFare(fare.totalFare),
                e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void callPassenger() {
        if (mVO == null) return;

        // If the privacy-number request fails, the passenger's real number is dialled instead.
        if (isPrivacyNumber()) {
            mConfigRepository.getPrivateNumber(mVO.uuid, getPassengerPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> PhoneUtils.skip(mView.getContext(), entity.getPrivacyMobile())
                    , e -> {
                        PhoneUtils.skip(mView.getContext(), getPassengerPhone());
                        KLog.e(e);
                    });
        } else {
            PhoneUtils.skip(mView.getContext(), getPassengerPhone());
        }
    }

    @Override
    public boolean isFirst() {
        // Defaults to true until changeFirst writes false.
        return mSP.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
    }

    @Override
    public void changeFirst() {
        mSP.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
    }

    @Override
    public boolean isPrivacyNumber() {
        return mConfigRepository.isPrivacyNumber();
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    private void getWaitFare() {
        // A running timer is kept, so repeated calls never start a second one.
        if (mGetWaitSub != null && !mGetWaitSub.isUnsubscribed()) return;

        mGetWaitSub = Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    // The server is asked on the first tick and whenever the counter is a multiple
                    // of 60. For example, if the server returns a wait time of 125, the next fetch
                    // comes when the counter reaches 180.
                    if (aLong == 0 || mWaitTime % 60 == 0) {
                        mOrderRepository.waitFare(mOrderUuid)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(
                                        fare -> {
                                            mView.showWaitFare(fare.getWaitFare());
                                            // Comes back asynchronously, so it overwrites the
                                            // counter a little after the tick that asked.
                                            mWaitTime = fare.getWaitTime();
                                            mWaitFare = fare.getWaitFare();
                                        }, e -> showNetworkError(e, R.string.network_error, mView)
                                );
                    }
                    // Posts the current wait time and fare every second whether or not a fetch
                    // ran.
                    EventBus.getDefault().post(new MapEvent(206,
                            mWaitTime, mWaitFare));
                    mWaitTime++;
                }, KLog::e);
        mSubscriptions.add(mGetWaitSub);
    }

    private void unSubWaitFee() {
        if (mGetWaitSub != null && !mGetWaitSub.isUnsubscribed()) {
            mGetWaitSub.unsubscribe();
        }
    }

    private void reqArriveStart() {
        String uploadText = uploadText(
                220,
                1,
                new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()),
                "SJDD");
        // Moves the order to 220. On success it speaks a prompt, starts the wait timer and updates
        // the local status without reloading.
        mSubscriptions.add(mOrderRepository.reqDepart(mOrderUuid, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> {
                    SpeechUtil.speech(mView.getContext() , "到达乘客上车地点，请耐心等待乘客上车");

                    // Runs in doOnNext, so the timer starts before the view shows status 220.
                    getWaitFare();
                })
                .subscribe(result -> {
                    mVO.subStatus = 220;
                    mView.setDisplay(mVO);
                }, e -> {
                    mView.resetBtnDisplay();
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                })
        );
    }

    private void reqPassengerGetOn() {
        // The wait fare stops accruing before the boarding request is sent.
        unSubWaitFee();

        String uploadText = uploadText(
                300,
                1,
                new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()),
                "CKSC");
        mSubscriptions.add(
                mOrderRepository.reqGetOn(mOrderUuid, 0, uploadText)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(mView::hideLoadingView)
                        .doOnNext(result -> {
                            // The vehicle word in the welcome speech depends on the AppConfig
                            // mode; if no mode matches it is null.
                            String carType = null;
                            if (AppConfig.isTaxi()) {
                                carType = "出租车";
                            } else if (AppConfig.isSpecial()) {
                                carType = "专车";
                            } else if (AppConfig.isExpress()) {
                                carType = "快车";
                            }
                            SpeechUtil.speech(mView.getContext(), mView.getContext().getString(R.string.welcome_special, carType));
                            EventBus.getDefault().post(new SocketEvent(1000, mVO.getDate(), mVO.uuid));
                        })
                        .subscribe(result -> {
                            mVO.subStatus = 300;
                            mView.setDisplay(mVO);
                        }, e -> {
                            mView.resetBtnDisplay();
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        })
        );
    }

    private void reqArrivedEnd(int typeTime) {
        // The fix taken here is used for both the reverse geocode and the destination coordinates
        // sent by arrive.
        mCurrentLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        reqArriveEnd(typeTime);
    }

    private void reqArriveEnd(int typeTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderUuid", mOrderUuid);

        // For typeTime 3 or 4 the destination name, full address and city come from a reverse
        // geocode of the current point; other types send only coordinates and distance.
        if (typeTime == 3 || typeTime == 4) {
            mAMapManager.geocodeSearch(mCurrentLatLng)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(address -> {
                        map.put("tripDistance", mRecordMileage + mKilledMileage + mCurrentMileage);

                        // The first POI title is used as the destination name; when there are no
                        // POIs the key is left out.
                        String destAddress = address.getPois().isEmpty() ? null : address.getPois().get(0).getTitle();
                        if (destAddress != null) {
                            map.put("destAddress", destAddress);
                        }
                        String detailAddress = address.getFormatAddress();
                        if (detailAddress != null) {
                            map.put("destDetailAddress", detailAddress);
                        }
                        String cityCode = address.getCity();
                        if (cityCode != null) {
                            map.put("destCity", cityCode);
                        }
                        arrive(map);
                    }, e -> {
                        mView.resetBtnDisplay();
                        showNetworkError(e, R.string.error, mView);
                    });
        } else {
            map.put("tripDistance", mRecordMileage + mKilledMileage + mCurrentMileage);
            arrive(map);
        }
    }

    private void arrive(HashMap<String, Object> map) {
        String uploadText = uploadText(400, 3, mCurrentLatLng, "CKXC");
        // Attaches the key of the trip recording to the arrival request.
        String objectKey = RecordUtils.INSTANCE.getObjectKey();
        map.put("destLng", mCurrentLatLng.longitude);
        map.put("destLat", mCurrentLatLng.latitude);
        map.put("uploadText", uploadText);
        map.put("tripRecording", objectKey);

        mOrderRepository.arrive(map)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> {
                    // Posts SocketEvent 103 before the view moves to the fare step.
                    EventBus.getDefault().post(new SocketEvent(103));

                    SpeechUtil.speech(mView.getContext(), "已到达目的地，请确认费用。");
                })
                .subscribe(result -> {
                    // Saved mileage is cleared only after the server accepts arrival, so a failed
                    // request keeps it for a retry.
                    mUserRepository.cleanMileage(mOrderUuid);
                    mView.arriveEnd(mOrderUuid);
                }, e -> {
                    mView.resetBtnDisplay();
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                });
    }

    private String uploadText(int orderStatus, int bizStatus, LatLng currentLatLng, String positionType) { //上传参数
        // The coordinates come from the argument; bearing, speed, altitude, accuracy and area code
        // come from the latest fix.
        AMapLocation location = mAMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(bizStatus);
        message.setDriverType(AppConfig.getDriverType());
        message.setOrderStatus(orderStatus);
        message.setOrderUuid(mOrderUuid);
        message.setAreaCode(location.getAdCode());
        message.setLat(currentLatLng.latitude);
        message.setLng(currentLatLng.longitude);
        message.setPositionType(positionType);
        message.setDistance(0);
        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());
        message.setCarModelType(mUserRepository.getCarLevelType());
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds is used as the location id.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);

        return JSON.toJSONString(message);
    }

    private void dealAMapLocation(AMapLocation aMapLocation) {
        // A fix with zero latitude or longitude is dropped.
        if (aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) return;

        LatLng newLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The distance is cut to an int, so 9.9 m counts as 9 and the fix is dropped.
        if (mLastLatLng != null && (int) AMapUtils.calculateLineDistance(newLatLng, mLastLatLng) < 10) {
            return;
        }
        // The last point moves even when the status is not 300, so spacing is kept before boarding
        // too.
        mLastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        // Only fixes during status 300 go into the trace list and the upload snapshot.
        if (mVO == null || mVO.subStatus != 300) return;
        TraceLocation location = new TraceLocation();
        location.setLatitude(aMapLocation.getLatitude());
        location.setLongitude(aMapLocation.getLongitude());
        location.setBearing(aMapLocation.getBearing());
        location.setSpeed(aMapLocation.getSpeed());
        location.setTime(System.currentTimeMillis());

        UploadOrderEntity entity = new UploadOrderEntity();
        entity.currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
        entity.passengerUuid = mVO.getPassengerUuid();
        // The snapshot carries the mileage known at this moment; the trace result later replaces
        // it.
        entity.mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
        entity.uploadTime = location.getTime();
        entity.accuracy = aMapLocation.getAccuracy();
        mUploadOrderEntity = entity;

        mCarryPassengersTraceList.add(location);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            // Socket type 110 starts the wait timer, or keeps the one already running.
            case 110:
                getWaitFare();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//地图位置信息
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            // Shows the distance and time left from the navigation info; type 201 clears both.
            case 202:
                if (event.obj1 == null) return;
                NaviInfo info = (NaviInfo) event.obj1;
                mView.setNaviInfoDisplay(info.getPathRetainDistance(), info.getPathRetainTime());
                break;
            case 201:
                mView.setNaviInfoDisplay(null, null);
                break;
            // Every location update goes through dealAMapLocation, which feeds the mileage trace.
            case 205://位置改变
                if (event.obj1 == null) return;
                AMapLocation aMapLocation = (AMapLocation) event.obj1;
                dealAMapLocation(aMapLocation);
                break;
        }
    }
}
