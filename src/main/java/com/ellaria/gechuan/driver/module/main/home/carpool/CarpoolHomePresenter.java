/*
 * Drives the carpool driver's home screen by loading messages, work info, home and in-progress
 * carpool orders and the order-pool count from the repositories, then handing each result to the
 * view on the main thread. onCreate and onDestory register it with EventBus so socket and network
 * events reach its three handlers. subscribe and unsubscribe start and stop a one-minute work-info
 * poll and set isResume, which gates spoken alerts and view dialogs. After starting or completing
 * an order it reloads the home order list, and it tracks message pages in nowPage.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.socket.SocketData;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolHomePresenter extends BasePresenter implements CarpoolHomeContract.Presenter {

    private final CarpoolHomeContract.View mView;
    private final UserRepository mUserRepository;
    private final CarpoolRepository mCarpoolRepository;
    private final AMapManager mAMapManager;

    /**
     * The no-argument Handler binds to the constructing thread's looper, so the presenter must be
     * built on a looper thread such as the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Poll interval in milliseconds, so 60000 means one minute.
     */
    private static final int DELAY = 60000;
    /**
     * Next message page for loadMore; refresh sets it to 2 because it has just loaded page 1.
     */
    private int nowPage = 1;
    /**
     * True between subscribe and unsubscribe; the event handlers speak or call view dialogs only
     * while it is set.
     */
    private boolean isResume = false;
    /**
     * Set by the first non-empty refresh whatever that message's status, so no later refresh reads
     * a message aloud for this presenter.
     */
    private boolean isReported = false;

    @Inject
    public CarpoolHomePresenter(CarpoolHomeContract.View view,
                                UserRepository userRepository,
                                CarpoolRepository carpoolRepository,
                                AMapManager aMapManager) {
        this.mView = view;
        this.mUserRepository = userRepository;
        this.mCarpoolRepository = carpoolRepository;
        this.mAMapManager = aMapManager;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Runs timeRun at once, so work info loads now and then every DELAY ms; timeRun clears
        // pending copies, so repeated subscribe calls don't stack polls.
        handler.post(timeRun);
        // mFirstSubscribe comes from BasePresenter; the home orders and pool count are fetched
        // here only when it is false, while the in-progress check runs on every subscribe.
        if (!mFirstSubscribe) {
            reqHomeOrder();
            canRobOrders();
        }
        isUnderWay();
        isResume = true;
    }

    @Override
    public void canRobOrders() {
        // switchIfEmpty turns an empty response into an error, so a missing pool count is logged
        // through KLog::e and the view is left unchanged.
        mCarpoolRepository.getPoolCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("no order info")))
                .subscribe(entity -> mView.showOrderPool(entity.getOrderCount()), KLog::e);
    }

    @Override
    public void isUnderWay() {
        mCarpoolRepository.underWay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("no order")))
                .subscribe(list -> {
                    // Only the first in-progress order is shown; a null or empty list leaves the
                    // view unchanged.
                    if (list != null && list.size() > 0) {
                        CarpoolHomeOrderEntity entity = list.get(0);
                        mView.showUnderWay(entity);
                    }
                }, KLog::e);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removing the pending callback here keeps timeRun from firing after the screen is hidden.
        handler.removeCallbacks(timeRun);
        isResume = false;
    }

    @Override
    public void onCreate() {
        // Must pair with onDestory, since EventBus throws if the same subscriber registers twice;
        // until registration the @Subscribe handlers receive nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        // Always reloads page 1, and the result replaces the whole list in the view.
        mSubscriptions.add(mUserRepository.getMsgList(1, 1)
                .flatMapIterable(msgs -> msgs)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs on success and on error, so after any refresh the next
                    // loadMore requests page 2.
                    nowPage = 2;
                })
                .subscribe(list -> {
                    mView.setList(list);
                    if (list.size() > 0 && !isReported) {
                        isReported = true;
                        String content;
                        // For the first message, sendType 1 picks its content and any other value
                        // its title; the text is spoken only when status is 1.
                        if (list.get(0).sendType == 1) {
                            content = list.get(0).content;
                        } else {
                            content = list.get(0).title;
                        }
                        if (list.get(0).status == 1) {
                            // The view is cast to Fragment to reach its activity, so any view
                            // implementation that is not a Fragment throws ClassCastException
                            // here.
                            SpeechUtil.speech(((Fragment) mView).getActivity(), content);
                        }
                    }
                }, e -> {
                    KLog.e(e);
                    // nowPage is still reset to 2 after this failure callback.
                    mView.setListFailed();
                }));
    }

    @Override
    public void loadMore() {
        mSubscriptions.add(mUserRepository.getMsgList(nowPage, 1)
                .flatMapIterable(msgs -> msgs)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(() -> {
                    // nowPage advances only on completion, so a failed page is requested again;
                    // for example, after refresh it is 2, and a successful loadMore fetches page 2
                    // and leaves it at 3.
                    nowPage++;
                })
                .subscribe(list -> {
                    mView.appendList(list);
                }, KLog::e));
    }

    @Override
    public void deleteMsg(int position, String msgUuid) {
        mSubscriptions.add(mUserRepository.deleteMsg(msgUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> {
                    mView.deleteSuccess(position);
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqWorkInfo() {
        // timeRun calls this every minute while the presenter is subscribed; each response is
        // mapped to a HomePageVO and passed to the view.
        mSubscriptions.add(mUserRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> {
                            mView.showHomePageInfo(vo);
                        },
                        e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqHomeOrder() {
        // An empty response becomes an error that is only logged, and the view keeps its current
        // order list.
        mSubscriptions.add(mCarpoolRepository.getHomeOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("no_order")))
                .subscribe(list -> mView.setHomeOrder(list), KLog::e));
    }

    @Override
    public void reqDetailOrder(String orderUuid) {
        mSubscriptions.add(mCarpoolRepository.reqDetailOrder(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> {
                    // The fetched order picks the screen: an ongoing order opens the in-progress
                    // page and any other state opens the detail page, both keyed by the order
                    // uuid.
                    if (vo.isOrderOngoing()) {
                        mView.openOrderOngoing(vo.uuid);
                    } else {
                        mView.openDetailOrder(vo.uuid);
                    }
                }, e -> {
                    showNetworkError(e, mView, mUserRepository);
                    // The view's reassign callback runs after the error has been shown.
                    mView.reassign();
                }));
    }

    @Override
    public void reqStartOrder(String orderUuid) {
        mSubscriptions.add(mCarpoolRepository.reqStartOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> {
                    // On success the home orders are reloaded and OrderEvent 4001 is posted;
                    // onOrderEvent here has no case for 4001, so only other subscribers act on it.
                    reqHomeOrder();
                    EventBus.getDefault().post(new OrderEvent(4001));
                }, e -> {
                    showNetworkError(e, mView, mUserRepository);
                }));
    }

    @Override
    public void reqCompleteOrder(String orderUuid) {
        mSubscriptions.add(mCarpoolRepository.reqCompleteOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> {
                    // Same follow-up as reqStartOrder, but the event is posted before the reload.
                    EventBus.getDefault().post(new OrderEvent(4001));
                    reqHomeOrder();
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqCarpoolOnDuty() {
        // getLastLocation is read once per coordinate here and again in uploadText for the area
        // code.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        String uploadMessage = uploadText(3, latLng, "SJSB");
        // The repository takes longitude before latitude, the reverse of LatLng's order.
        mSubscriptions.add(mCarpoolRepository.reqCarpoolOnDuty(
                latLng.longitude,
                latLng.latitude,
                uploadMessage)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e, e -> {
                    showNetworkError(e, mView, mUserRepository);
                }));
    }

    @Override
    public void updateMsg(String uuid, int status) {
        mUserRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(msg -> mView.updateSuccess(), KLog::e);
    }

    // Reloads the work info once a minute while subscribed
    private final Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Clearing first leaves at most one pending timeRun, even when subscribe posts it
            // while a delayed run is still queued.
            handler.removeCallbacks(timeRun);
            reqWorkInfo();
            // Reschedules itself, so the loop runs until unsubscribe removes it.
            handler.postDelayed(timeRun, DELAY);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Case 6001 has no break, so after the optional speech it falls into case 5000 and
        // refreshes the messages, except that a null payload while resumed returns first.
        switch (event.type) {
            case 6001:
                if (isResume) {
                    SocketData socketData = (SocketData) event.obj1;
                    if (socketData == null) {
                        return;
                    }
                    // msgSendType 1 speaks the pushed content and any other value speaks the
                    // title, matching the rule used in refresh.
                    if (socketData.msgSendType == 1) {
                        SpeechUtil.speech(((Fragment) mView).getActivity(), socketData.content);
                    } else {
                        SpeechUtil.speech(((Fragment) mView).getActivity(), socketData.title);
                    }
                }
            case 5000:
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 1013:
            case 2000:
            case 3006:
                canRobOrders();
                break;
            case 2002:
            case 3004:
                SocketPushContent socketData = (SocketPushContent) event.obj1;
                if (socketData == null) {
                    return;
                }
                // Only an explicit false hasDriver refreshes just the pool count; null or true
                // goes on to notify the view and reload the home orders.
                if (socketData.data.hasDriver != null && !socketData.data.hasDriver) {
                    canRobOrders();
                    return;
                }
                // The view is told only while resumed, but the home orders are reloaded either
                // way.
                if (isResume) {
                    mView.orderCancelled(socketData.data);
                }
                reqHomeOrder();
                break;
            case 2003:
                // The null-payload return happens only while resumed; when not resumed the payload
                // is never read and refresh still runs.
                if (isResume) {
                    SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                    if (socketPushContent == null) {
                        return;
                    }
                    SpeechUtil.speech(((Fragment) mView).getActivity(), socketPushContent.data.report);
                }
                refresh();
                break;
            case 2004:
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                // Unlike case 2003, a null payload returns whether or not the screen is resumed,
                // which skips the reload.
                if (socketPushContent == null) {
                    return;
                }
                if (isResume) {
                    mView.orderChangedToOther(socketPushContent.data);
                }
                reqHomeOrder();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Paired types switch one notice on then off: 1 and 2 for network, 3 and 4 for location, 5
        // and 6 for socket; 8 calls onduty and any other type, such as 7, is ignored.
        switch (event.type) {
            case 1:
                mView.showNetworkNotice(true);
                break;
            case 2:
                mView.showNetworkNotice(false);
                break;
            case 3:
                mView.showLocationNotice(true);
                break;
            case 4:
                mView.showLocationNotice(false);
                break;
            case 5:
                mView.showSocketNotice(true);
                break;
            case 6:
                mView.showSocketNotice(false);
                break;
            case 8:
                mView.onduty();
                break;
            default:
                break;
        }
    }

    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        // Distance is fixed at 0.0 and the local driver uuid fills both the client and driver
        // fields.
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location uuid is the current time in milliseconds as text, so two messages built in
        // the same millisecond share it.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        // fastjson serializes the message, so its JSON field names follow the message class's
        // getters.
        return JSON.toJSONString(uploadLocationMessage);
    }

}
