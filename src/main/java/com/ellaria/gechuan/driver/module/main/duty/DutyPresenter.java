/*
 * Runs the driver's duty screen logic. It reads and switches on/off duty through DutyRepository
 * and posts SocketEvent messages on EventBus with each change. When config asks for it, it runs an
 * RPSDK face check before going on duty. Order pushes arrive as OrderEvent on the main thread: a
 * new order either opens a popup at once through reqOrderDetail or is queued at the head of
 * mOrderList, and several other event types drop queued ids. The flags isFront, isNoOrder,
 * isComplete and isOnDuty are shared by these paths and decide which one runs, and onCreate must
 * register with EventBus before any event is delivered.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.ScreenUtil;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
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

public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    private DutyContract.View mView;

    private DutyRepository mDutyRepository;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;

    /**
     * True between subscribe and unsubscribe; isMatchCondition reads it to decide whether an order
     * popup may open.
     */
    private boolean isFront = false;
    /**
     * True while no order detail is being fetched or shown; pushes that arrive while it is false
     * are queued in mOrderList instead of fetched.
     */
    private boolean isNoOrder = true;
    /**
     * Set only by OrderEvent type 2; while false, type 2000 pushes are dropped and subscribe
     * starts no queue timer.
     */
    private boolean isComplete = true;
    /**
     * Last known duty state, starting as true; updated by reqDutyStatus, onDuty and reqOffduty,
     * and most order events are ignored while it is false.
     */
    private boolean isOnDuty = true;
    /**
     * Refreshed from config in getFaceToken, and keeps its previous value when config is null;
     * when true, going on duty needs a face check first.
     */
    private boolean isOnDutyFace = false;

    /**
     * Position used by the latest on/off duty request, taken from the last AMap location or a
     * fixed fallback.
     */
    private LatLng mLatLng;
    /**
     * Pending delayed on-duty timer from reqOnduty; NetworkEvent 7 cancels it before calling
     * onDuty directly.
     */
    private Subscription mSubscribe;
    /**
     * Queued order ids, newest at index 0.
     */
    private List<String> mOrderList = new ArrayList<>();
    private Subscription mTimer;

    @Inject
    public DutyPresenter(DutyContract.View view,
                  DutyRepository dutyRepository,
                  OrderRepository orderRepository,
                  UserRepository userRepository,
                  AMapManager aMapManager,
                  ConfigRepository configRepository) {
        mView = view;
        mDutyRepository = dutyRepository;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;

        // A one-shot timer shows at most one queued order per subscribe, and only when isComplete.
        // Example: queue [B, A] gives a popup for B after two seconds and leaves [A] until the
        // next subscribe.
        if (isComplete) {
            mTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(tick -> {
                        if (!mOrderList.isEmpty()) {
                            mView.openOrderPopup(mOrderList.get(0), false);
                            mOrderList.remove(0);
                        } else {
                            // An empty queue frees the presenter, so the next 2000 push fetches
                            // its detail at once.
                            isNoOrder = true;
                        }
                    }, KLog::e);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;

        // Cancelling here keeps a queued popup from opening after the screen has left the front.
        if (mTimer != null && !mTimer.isUnsubscribed()) {
            mTimer.unsubscribe();
        }
    }

    @Override
    public void reqDutyStatus() {
        // Only status "2" counts as on duty; any other value, null included, is treated as off
        // duty, and both branches post SocketEvent 105 with the resulting flag.
        mSubscriptions.add(mDutyRepository.reqDutyStatus(true)
                .compose(RxUtil.applySchedulers())
                .subscribe(status -> {
                    if ("2".equals(status)) {
                        isOnDuty = true;
                        mView.showOnDuty();
                        EventBus.getDefault().post(new SocketEvent(105, true));
                    } else {
                        isOnDuty = false;
                        mView.showOffDuty();
                        EventBus.getDefault().post(new SocketEvent(105, false));
                    }
                }, KLog::e));
    }

    @Override
    public void reqOnduty() {
        // Waits four seconds before onDuty. On subscribe it posts SocketEvent 108 with 3 and
        // "SJSB" and shows the in-progress state through showDuty; if NetworkEvent 7 arrives while
        // this timer is still pending, the timer is cancelled and onDuty runs at once.
        mSubscribe = Observable.timer(4, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                    mView.showDuty();
                })
                .subscribe(tick -> {
                    onDuty();
                }, e -> {
                    mView.showOffDuty();
                    toast("出车失败，请稍后再试");
                });
    }

    private void onDuty() {
        // LatLng takes latitude first, while the repository call below passes longitude first.
        if (mAMapManager.getLastLocation() != null) {
            mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        } else {
            mLatLng = new LatLng(24.487662, 118.104384);
        }

        // Uses the same bizStatus 3 and "SJSB" that reqOnduty posted in its SocketEvent.
        String text = uploadText(3, mLatLng, "SJSB");
        // On failure the view returns to off duty, but isOnDuty keeps its earlier value.
        mSubscriptions.add(mDutyRepository.reqOnDuty(mLatLng.longitude, mLatLng.latitude, text)
                .compose(RxUtil.applySchedulers())
                .subscribe(response -> {
                    isOnDuty = true;
                    mView.showOnDuty();
                    SpeechUtil.speech(mView.getContext(), "开始接单");
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    mView.showOffDuty();
                }));
    }

    @Override
    public void reqOffduty() {
        // Same location fallback as onDuty.
        if (mAMapManager.getLastLocation() != null) {
            mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        } else {
            mLatLng = new LatLng(24.487662, 118.104384);
        }

        String text = uploadText(4, mLatLng, "SJXB");
        // Unlike going on duty, SocketEvent 108 is posted only after the server answers; on
        // failure neither the view nor isOnDuty changes.
        mSubscriptions.add(mDutyRepository.reqOffDuty(mLatLng.longitude, mLatLng.latitude, text)
                .compose(RxUtil.applySchedulers())
                .doOnNext(response -> {
                    EventBus.getDefault().post(new SocketEvent(108, 4, "SJXB"));
                })
                .subscribe(response -> {
                    isOnDuty = false;
                    mView.showOffDuty();
                    SpeechUtil.speech(mView.getContext(), "停止接单");
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    /**
     * Builds the location message and serializes it with fastjson. The area code is set only when
     * a last location exists, distance is always 0, client and driver uuid both hold the local
     * driver uuid, and locationUuid is the current time in milliseconds as text.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        if (mAMapManager.getLastLocation() != null) {
            uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        }
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0);
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String text = JSON.toJSONString(uploadLocationMessage);
        return text;
    }

    @Override
    public void reqOrderDetail(String orderUuid, boolean isOpenTransparent) {
        // Returns without touching isNoOrder when the popup condition fails.
        if (!isMatchCondition()) {
            return;
        }

        // Marks a fetch as running so that pushes arriving meanwhile are queued.
        isNoOrder = false;
        // Duty status is checked again first: only "2" leads to the order detail request, and any
        // other status completes empty and frees the presenter. After a popup opens, isNoOrder
        // stays false until subscribe's timer finds the queue empty.
        mSubscriptions.add(mDutyRepository.reqDutyStatus(false)
                .compose(RxUtil.applySchedulers())
                .flatMap(status -> {
                    if ("2".equals(status)) {
                        return mOrderRepository.reqOrderDetail(orderUuid, true)
                                .compose(RxUtil.applySchedulers());
                    }
                    isNoOrder = true;
                    return Observable.empty();
                })
                .subscribe(entity -> mView.openOrderPopup(entity.uuid, isOpenTransparent),
                        e -> {
                            isNoOrder = true;
                            KLog.e(e);
                        }));
    }

    @Override
    public void getFaceToken() {
        String account = mUserRepository.getAccount();
        // When cloudFace() is null the face flag keeps its last value.
        if (mConfigRepository.cloudFace() != null) {
            isOnDutyFace = mConfigRepository.cloudFace().isDepart();
        }
        if (isOnDutyFace) {
            // Requests a "DEPART_FACE" token for the account; success hands it to startFaceVerify
            // on the main thread.
            mUserRepository.faceVerify("DEPART_FACE", account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(faceVerifyEntity -> startFaceVerify(faceVerifyEntity, account), e -> {
                        KLog.e(e);
                        // 活体检测失败的回调
                        if (e instanceof RequestError) {
                            int errCode = ((RequestError) e).getErrCode();
                            // For error codes 6004 and 6006 the message is shown and the driver
                            // still goes on duty without a face check; other request errors only
                            // show the message, and non-request errors are only logged.
                            if (errCode == 6004 || errCode == 6006) {
                                mView.toast(e.getMessage());
                                reqOnduty();
                            } else {
                                mView.toast(e.getMessage());
                            }
                        } else {
                            KLog.e(e);
                        }
                    });
        } else {
            reqOnduty();
        }
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String account) {
        // 使用获取到的云真人TOKEN开始人脸识别
        RPSDK.start(faceVerifyEntity.getToken(), mView.getContext(), (audit, s1) -> {
            // Only AUDIT_PASS leads to reqOnduty and reports 1; AUDIT_FAIL shows a toast and
            // reports 0, AUDIT_NOT reports 0 silently, and any other value does nothing.
            switch (audit) {
                case AUDIT_PASS:
                    // 成功通过了人脸识别
                    reqOnduty();
                    // 通知服务器这次的人脸识别结果
                    faceVerityResult(account, 1);
                    break;
                case AUDIT_FAIL:
                    // 人脸识别失败
                    mView.toast(R.string.face_audit_fail);
                    // 通知服务器这次的人脸识别结果
                    faceVerityResult(account, 0);
                    break;
                case AUDIT_NOT:
                    // 未通过或未执行认证
                    // 通知服务器这次的人脸识别结果
                    faceVerityResult(account, 0);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int status) {
        // Reports the result without waiting for it: success is ignored and errors are only
        // logged.
        mUserRepository.faceInformResult(phone, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, KLog::e);
    }

    /**
     * 判断当前是否满足弹窗条件
     *
     * @return boolean
     */
    private boolean isMatchCondition() {
        // Passes when the screen is in front or when ScreenUtil.isBackground returns true for the
        // view's context.
        return isFront || ScreenUtil.isBackground(mView.getContext());
    }

    /**
     * Must run before any OrderEvent or NetworkEvent handler is called; onDestory is its matching
     * unregister.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // Types 1013 and 2002 remove every queued copy of the pushed order id, and only while
            // on duty; Iterator.remove avoids a ConcurrentModificationException.
            case 1013:
            case 2002:
                if (event.obj1 == null) {
                    return;
                }

                if (!isOnDuty) {
                    return;
                }

                SocketPushContent content1 = (SocketPushContent) event.obj1;
                for (Iterator<String> iterator = mOrderList.iterator(); iterator.hasNext(); ) {
                    String orderId = iterator.next();
                    if (content1.orderUuid.equals(orderId)) {
                        iterator.remove();
                    }
                }
                break;
            case 4000:
            case 5000:
                if (event.obj1 == null) {
                    return;
                }

                if (!isOnDuty) {
                    return;
                }

                // For 4000 and 5000, obj1 is the id string itself rather than a SocketPushContent.
                String msgUuid = (String) event.obj1;
                Iterator<String> iterator = mOrderList.iterator();
                while (iterator.hasNext()) {
                    String msgID = iterator.next();
                    if (msgUuid.equals(msgID)) {
                        iterator.remove();
                    }
                }
                break;
            // A new order push is handled only while isComplete and on duty.
            case 2000:
                if (event.obj1 == null) {
                    return;
                }

                if (!isComplete) {
                    return;
                }

                if (!isOnDuty) {
                    return;
                }

                SocketPushContent content = (SocketPushContent) event.obj1;

                // The idle-or-queue decision runs in the completion callback, after the ignore
                // list has been checked. If the presenter is idle the detail is fetched now;
                // otherwise the id goes to the head of the queue, so [A] with push B becomes [B,
                // A].
                mOrderRepository.ignoreList()
                        .filter(strings -> {
                            for (String orderId : strings) {
                                if (orderId.equals(content.orderUuid)) {
                                    // 丢弃
                                    return null;
                                }
                            }
                            return true;
                        })
                        .compose(RxUtil.applySchedulers())
                        .subscribe(KLog::e, KLog::e, () -> {
                            if (isNoOrder) {
                                reqOrderDetail(content.orderUuid, false);
                            } else {
                                mOrderList.add(0, content.orderUuid);
                            }
                        });

                break;

            // Same removal as 1013/2002.
            case 3004:
            case 3006:
                if (event.obj1 == null) {
                    return;
                }

                if (!isOnDuty) {
                    return;
                }

                SocketPushContent content2 = (SocketPushContent) event.obj1;
                Iterator<String> iterator3 = mOrderList.iterator();
                while (iterator3.hasNext()) {
                    String orderId = iterator3.next();
                    if (content2.orderUuid.equals(orderId)) {
                        iterator3.remove();
                    }
                }
                break;
            // These types open the popup with isOpenTransparent true, without checking isOnDuty or
            // isComplete.
            case 2001:
            case 2005:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent content3 = (SocketPushContent) event.obj1;

                // 触发弹窗
                reqOrderDetail(content3.orderUuid, true);

                // Both SocketEvent 108 messages are posted at once, without waiting for the popup
                // request.
                EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", content3.orderUuid));
                EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", content3.orderUuid));
                break;
            case 2:
                if (event.obj1 == null) {
                    return;
                }
                // A null obj1 leaves isComplete unchanged.
                isComplete = (boolean) event.obj1;
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            // Types 1 to 6 only toggle the network, location and socket indicators.
            case 1:
                mView.showNetwork(true);
                break;
            case 2:
                mView.showNetwork(false);
                break;
            case 3:
                mView.showLocation(true);
                break;
            case 4:
                mView.showLocation(false);
                break;
            case 5:
                mView.showSocket(true);
                break;
            case 6:
                mView.showSocket(false);
                break;
            case 7:
                // Runs onDuty even if reqOnduty was never called.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
                onDuty();
                break;
            default:
                break;

        }
    }
}
