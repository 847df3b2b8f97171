/*
 * Drives the driver's carpool queue screen: it joins and leaves the queue through the carpool
 * repository, may gate joining behind a face check, and turns order pushes from the event bus into
 * order popups on the view. reqOnQueue posts a socket event and shows the queue state right away,
 * then sends the join request with the last known location after four seconds. A network event of
 * type 7 cancels that wait and joins at once. A pushed order opens a popup directly when isNoOrder
 * is true; otherwise it is put at the front of mOrderList, and subscribe() later shows one entry
 * from that list. onCreate must run before any events are delivered, and onDestroy unregisters and
 * cancels the pending delayed join.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.vo.QueueVO;
import com.ellaria.gechuan.driver.socket.SocketData;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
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

public class CarpoolQueuePresenter extends BasePresenter implements CarpoolQueueContract.Presenter {
    private CarpoolQueueContract.View mView;
    private CarpoolRepository mCarpoolRepository;
    private UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;
    /**
     * 是否首页
     */
    private boolean isFront = false;
    /**
     * 是否可以弹窗
     */
    private boolean isNoOrder = true;
    /**
     * 是否可以抢单
     */
    private boolean isComplete = true;
    /**
     * Two-second timer started in subscribe() that shows one backlog order; unsubscribe() cancels
     * it.
     */
    private Subscription mTimer;
    /**
     * Delayed join started by reqOnQueue. It is not part of mSubscriptions, so only onDestroy and
     * network event type 7 cancel it.
     */
    private Subscription mSubscribe;
    /**
     * Copied from the cloud-face config in getFaceToken; keeps its previous value when that config
     * is null.
     */
    private boolean isDepartFace = false;
    /**
     * Set by reqOnQueue and cleared when the join request ends either way, so a failure shows the
     * failure dialog at most once per join attempt.
     */
    private boolean isShow = false;
    /**
     * Orders pushed while a popup is in use. New entries go to index 0, and entries are removed by
     * order uuid on delete or over events.
     */
    private List<SocketData> mOrderList = new ArrayList<>();
    /**
     * City from the last getFaceToken call, reused when network event type 7 forces an immediate
     * join.
     */
    private String cityUuid = "";

    @Inject
    CarpoolQueuePresenter(CarpoolQueueContract.View view, CarpoolRepository carpoolRepository,
                          UserRepository userRepository, AMapManager aMapManager, ConfigRepository configRepository) {
        mView = view;
        mCarpoolRepository = carpoolRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // While isFront is true, isMatchCondition passes whenever the screen is unlocked.
        isFront = true;
        // When isComplete is false (set through event type 2), no backlog order is scheduled.
        if (isComplete) {
            mTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {
                        // Shows at most one backlog order per subscribe, with showPop false. If
                        // the backlog is empty, the popup slot is released so the next push opens
                        // directly.
                        if (!mOrderList.isEmpty()) {
                            mView.openOrderPopup(mOrderList.get(0).orderUuid, mOrderList.get(0).mainOrderUuid, false);
                            mOrderList.remove(0);
                        } else {
                            isNoOrder = true;
                        }
                    }, KLog::e);
        }

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
        if (mTimer != null && !mTimer.isUnsubscribed()) {
            mTimer.unsubscribe();
        }
    }

    @Override
    public void reqQueueStatus() {
        mSubscriptions.add(mCarpoolRepository.reqQueueStatus()
                .map(QueueVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(queueVO -> {
                    // A value of 1 selects showOnQueue; any other value selects showOffQueue.
                    if (1 == queueVO.onQueue) {
                        mView.showOnQueue();
                    } else {
                        mView.showOffQueue();
                    }
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqOnQueue(String cityUuid) {
        isShow = true;
        // Report over the socket first, then join the queue after a short delay
        mSubscribe = Observable.timer(4, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    // doOnSubscribe runs as soon as the chain is subscribed, before the
                    // four-second wait, so the socket report and queue UI come before the join
                    // request.
                    EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                    mView.showQueue();
                })
                .subscribe(aLong -> onQueue(cityUuid), e -> {
                    showNetworkError(e, mView, mUserRepository);
                    mView.showOffQueue();
                });
    }

    private void onQueue(String cityUuid) {
        // Uses the map manager's last fix. Note that the request takes longitude before latitude,
        // plus an empty third argument.
        LatLng location = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        mSubscriptions.add(mCarpoolRepository.reqOnQueue(location.longitude, location.latitude, "", cityUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    isShow = false;
                    mView.showOnQueue();
                    SpeechUtil.speech(mView.getContext(), "开始排队");
                }, e -> {
                    // Only the first failure after reqOnQueue opens the dialog. The network error
                    // handling and the off-queue view run on every failure.
                    if (isShow) {
                        isShow = false;
                        mView.showFailOrderDialog(e.getMessage());
                    }
                    showNetworkError(e, mView, mUserRepository);
                    mView.showOffQueue();
                }));
    }

    @Override
    public void reqOffQueue() {
        mSubscriptions.add(mCarpoolRepository.reqOffQueue()
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    mView.showOffQueue();
                    SpeechUtil.speech(mView.getContext(), "退出排队");
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqCity() {
        mSubscriptions.add(mConfigRepository.getCityList()
                .compose(RxUtil.applySchedulers())
                .subscribe(cityEntities -> mView.showCityPop(cityEntities), KLog::e));
    }

    @Override
    public void reqOrderDetail(String uuid, String mMainOrderUuid, boolean showPop) {
        // Drops the push unless the screen is unlocked and the presenter is in front or the app is
        // in background. A dropped order is neither shown nor added to the backlog.
        if (!isMatchCondition()) {
            return;
        }
        // Marks the popup slot as taken before the requests run, so pushes arriving in the
        // meantime go into mOrderList. Only the error path frees the slot here.
        isNoOrder = false;
        // Fetches the queue status first and then the order detail. The status value is ignored,
        // but a status failure skips the detail request and goes to the error handler.
        mCarpoolRepository.reqQueueStatus()
                .compose(RxUtil.applySchedulers())
                .flatMap(queueEntity -> mCarpoolRepository.reqDetailOrder(uuid)
                        .compose(RxUtil.applySchedulers()))
                .subscribe(carpoolOrderEntity -> mView.openOrderPopup(carpoolOrderEntity.uuid, mMainOrderUuid, showPop), e -> {
                    KLog.e(e);
                    isNoOrder = true;
                });
    }


    @Override
    public void getFaceToken(String cityUuid) {
        // Stored so that network event type 7 can join this city later.
        this.cityUuid = cityUuid;
        if (mConfigRepository.cloudFace() != null) {
            isDepartFace = mConfigRepository.cloudFace().isDepart();
        }
        String account = mUserRepository.getAccount();
        if (isDepartFace) {
            mUserRepository.faceVerify("DEPART_FACE", account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> startFaceVerify(entity, account, cityUuid), e -> {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            switch (error.getErrCode()) {
                                // Error codes 6004 and 6006 still join the queue after the toast.
                                // Other request errors only show the toast, and non-request errors
                                // go to the network error handling.
                                case 6004:
                                case 6006:
                                    mView.toast(e.getMessage());
                                    reqOnQueue(cityUuid);
                                    break;
                                default:
                                    mView.toast(e.getMessage());
                                    break;
                            }
                        } else {
                            KLog.e(e);
                            showNetworkError(e, mView, mUserRepository);
                        }
                    });
        } else {
            reqOnQueue(cityUuid);
        }
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity entity, String account, String cityUuid) {
        // RPSDK reports the audit result through this callback. Only AUDIT_PASS joins the queue.
        // AUDIT_PASS reports 1, AUDIT_FAIL and AUDIT_NOT report 0, and any other result reports
        // nothing.
        RPSDK.start(entity.getToken(), mView.getContext(), (audit, extra) -> {
            switch (audit) {
                case AUDIT_PASS:
                    reqOnQueue(cityUuid);
                    faceVerityResult(account, 1);
                    break;
                case AUDIT_FAIL:
                    mView.toast(R.string.face_audit_fail);
                    faceVerityResult(account, 0);
                    break;
                case AUDIT_NOT:
                    faceVerityResult(account, 0);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String account, int result) {
        // The response is ignored; errors are only logged.
        mUserRepository.faceInformResult(account, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verityResult -> {

                }, KLog::e);
    }

    private boolean isMatchCondition() {
        // For example: isFront false, app in background, screen unlocked gives true; if the screen
        // is locked, the result is false whatever the other flags are.
        return (isFront || ScreenUtil.isBackground(mView.getContext()))
                && !ScreenUtil.isLockScreenOn(mView.getContext());
    }

    public void onCreate() {
        // Needed before onOrderEvent and onNetworkEvent receive anything.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // event.obj1 is cast to the type each case expects: SocketPushContent for 2000, 2001,
        // 2002, 2005, 3004 and 3006, String for 4000, Boolean for 2, and String[] for 6000. A
        // producer sending any other type causes a ClassCastException.
        switch (event.type) {
            case 2000:
                onReqOrder((SocketPushContent) event.obj1);
                break;
            case 2001:
            case 2005:
                onDispatchOrder((SocketPushContent) event.obj1);
                break;
            case 2002:
            case 3004:
            case 3006:
                onOverOrder((SocketPushContent) event.obj1);
                break;
            case 4000:
                onDelOrder((String) event.obj1);
                break;
            case 2:
                onComplete((Boolean) event.obj1);
                break;
            case 6000:
                onMergeOrder((String[]) event.obj1);
                break;
            default:
        }
    }

    private void onComplete(Boolean complete) {
        if (complete == null) {
            return;
        }
        // While false, onReqOrder ignores pushes and subscribe() skips the backlog timer.
        isComplete = complete;
    }

    private void onMergeOrder(String[] orderIds) {
        if (orderIds == null) {
            return;
        }
        // An empty array is ignored just like null.
        if (orderIds.length > 0) {
            mView.openMergerOrder(orderIds);
        }
    }

    private void onDelOrder(String id) {
        if (id == null) {
            return;
        }
        // Removes every backlog entry with that uuid, not only the first; removing through the
        // iterator avoids ConcurrentModificationException.
        Iterator<SocketData> it = mOrderList.iterator();
        while (it.hasNext()) {
            if (id.equals(it.next().orderUuid)) {
                it.remove();
            }
        }
    }

    private void onReqOrder(SocketPushContent socketPushContent) {
        if (socketPushContent == null) {
            return;
        }
        if (!isComplete) {
            return;
        }
        // If the popup slot is free, the order is fetched and shown with showPop false. Otherwise
        // it waits at the front of the backlog, so the newest pending order is shown first.
        if (isNoOrder) {
            reqOrderDetail(socketPushContent.orderUuid, socketPushContent.data.mainOrderUuid, false);
        } else {
            mOrderList.add(0, socketPushContent.data);
        }
    }

    private void onDispatchOrder(SocketPushContent socketPushContent) {
        if (socketPushContent == null) {
            return;
        }
        // Dispatched orders skip the isComplete and isNoOrder checks and open with showPop true.
        // After that, two socket events carrying the order uuid are posted.
        reqOrderDetail(socketPushContent.orderUuid, socketPushContent.data.mainOrderUuid, true);
        EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", socketPushContent.orderUuid));
        EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", socketPushContent.orderUuid));
    }

    private void onOverOrder(SocketPushContent socketPushContent) {
        if (socketPushContent == null) {
            return;
        }
        Iterator<SocketData> it = mOrderList.iterator();
        while (it.hasNext()) {
            SocketData next = it.next();
            // Calls equals on the push's orderUuid, so that field must be non-null. Every matching
            // entry is removed.
            if (socketPushContent.orderUuid.equals(next.orderUuid)) {
                it.remove();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Odd types 1, 3 and 5 turn the network, location and socket indicators on; the following
        // even types 2, 4 and 6 turn them off.
        switch (event.type) {
            case 3:
                mView.showLocation(true);
                break;
            case 4:
                mView.showLocation(false);
                break;
            case 1:
                mView.showNetwork(true);
                break;
            case 2:
                mView.showNetwork(false);
                break;
            case 5:
                mView.showSocket(true);
                break;
            case 6:
                mView.showSocket(false);
                break;
            case 7:
                // Skip the pending delay and join the queue right away
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
                // Joins even when no delayed join is pending, using the city stored by
                // getFaceToken.
                onQueue(cityUuid);
                break;
            default:
                break;
        }
    }
}
