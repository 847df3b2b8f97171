/*
 * Drives the driver home screen: it loads the paged message list, work info, home status,
 * appointment list and the count of orders open for grabbing, and passes each result or error to
 * the view. Requests run through RxUtil.applySchedulers and most are kept in mSubscriptions from
 * the base presenter. subscribe and unsubscribe start and stop a one-minute work-info poll on a
 * Handler and toggle isResume, which gates voice prompts and view notices. onCreate registers with
 * EventBus and onDestroy unregisters; in between, message, order and network events trigger
 * reloads or notices.
 */
package com.ellaria.gechuan.driver.module.main.home;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.socket.SocketData;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    private final AMapManager mAMapManager;
    private HomeContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;
    /**
     * Poll interval in milliseconds: 60 * 1000 = 60000, one minute between work-info reloads.
     */
    private static final int DELAY = 60 * 1000;
    private Handler handler = new Handler();
    /**
     * Next page for loadMore. refresh sets it to 2 after loading page 1, and loadMore raises it by
     * one after each successful page.
     */
    private int nowPage = 1;
    /**
     * True between subscribe and unsubscribe; the event handlers speak prompts or show order
     * notices only while it is true.
     */
    private boolean isResume = false;
    /**
     * Lets refresh speak the newest message at most once per presenter instance, because it is set
     * to true and never cleared in this class.
     */
    private boolean isReported = false;

    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository,
                         UserRepository userRepository, AMapManager aMapManager, ConfigRepository configRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Posting timeRun right away loads work info on each subscribe, and timeRun then
        // reschedules itself every DELAY.
        handler.post(timeRun);
        reqHomeStatus();
        // The appointment list and order-pool count are fetched here only when mFirstSubscribe is
        // false.
        if (!mFirstSubscribe) {
            getAppointmentList();
            canRobOrders();
        }
        ConfigValueEntity.HomeBean.HeatMapBean heatMapBean = mConfigRepository.getHomeConfig().getHeatMap();
        boolean isOpen;
        // Driver types 1, 2 and 4 read the taxi, special and express heat-map switches; any other
        // type opens the heat map. For example, type 2 opens it only if getSpecial().isOn() is
        // true.
        switch (AppConfig.getDriverType()) {
            case 1:
                isOpen = heatMapBean.getTaxi().isOn();
                break;
            case 2:
                isOpen = heatMapBean.getSpecial().isOn();
                break;
            case 4:
                isOpen = heatMapBean.getExpress().isOn();
                break;
            default:
                isOpen = true;
        }
        if (isOpen) {
            mView.openHeatMap();
        }
        isResume = true;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removing the pending timeRun stops the poll until the next subscribe posts it again.
        handler.removeCallbacks(timeRun);
        isResume = false;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        // Loads page 1, converts each entity with MessageVO.createFrom and delivers them as one
        // list. doAfterTerminate sets nowPage to 2 after success or error, so the next loadMore
        // asks for page 2.
        mSubscriptions.add(mUserRepository
                .getMsgList(1, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(list -> {
                            mView.setList(list);
                            if (!list.isEmpty()) {
                                if(!isReported) {
                                    isReported = true;
                                    // A message with sendType 1 is spoken by its content, any
                                    // other by its title, and only when its status is 1.
                                    String speakStr = list.get(0).sendType == 1 ? list.get(0).content : list.get(0).title;
                                    if (list.get(0).status == 1) {
                                        // The cast requires the view to be a Fragment; the speech
                                        // is started with its activity.
                                        SpeechUtil.speech(((Fragment) mView).getActivity(), speakStr);
                                    }
                                }
                            }
                        },
                        e -> {
                            showNetworkError(e, R.string.network_error, mView);
                            mView.setListFailed();
                        }));
    }


    @Override
    public void loadMore() {
        // nowPage grows only in doOnNext, so a failed page is asked for again on the next call.
        // After refresh it is 2; a successful loadMore appends page 2 and leaves it at 3.
        mSubscriptions.add(mUserRepository
                .getMsgList(nowPage, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> nowPage++)
                .subscribe(list -> mView.appendList(list),
                        e -> showNetworkError(e, R.string.network_error, mView)));
    }

    @Override
    public void deleteMsg(int pos, String id) {
        // Shows the loading view while deleting. On success pos goes back to the view so it can
        // drop that row.
        mSubscriptions.add(mUserRepository.deleteMsg(id)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.deleteSuccess(pos), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void reqWorkInfo() {
        // Errors are only logged, so a failed poll leaves the previous work info on screen.
        mSubscriptions.add(mUserRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(homePageVO -> mView.showHomePageInfo(homePageVO), KLog::e));
    }

    @Override
    public void getAppointmentList() {
        mSubscriptions.add(mOrderRepository.getAppointmentList()
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> mView.appointmentList(list),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void reqHomeStatus() {
        // The ball shows before the request. doOnEach hides it on every notification, including
        // error and completion, so it never stays visible after the request ends.
        mView.showBall(true);
        mSubscriptions.add(mOrderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .doOnNext(orderHomeStatusEntity -> mView.showBall(false))
                .doOnEach(notification -> mView.showBall(false))
                .subscribe(orderHomeStatusEntity -> mView.showHomeStatus(orderHomeStatusEntity),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void reqOrderDetail(String orderId) {
        mSubscriptions.add(mOrderRepository.reqOrderDetail(orderId, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> {
                    // An ongoing order opens the ongoing screen and any other order opens the
                    // detail screen; on error the view is told to reassign.
                    if (entity.isOrderOngoing()) {
                        mView.openOrderOngoing(entity.uuid);
                    } else {
                        mView.openOrderDetail(entity.uuid);
                    }
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    mView.reassign();
                }));
    }

    @Override
    public void canRobOrders() {
        // Without a last known location no request is made and the order-pool count keeps its old
        // value.
        if (mAMapManager.getLastLocation() != null) {
            mSubscriptions.add(mOrderRepository.canGrapOrders(mAMapManager.getLastLocation().getAdCode())
                    .compose(RxUtil.applySchedulers())
                    .subscribe(canGrapOrdersEntity -> {
                        mView.showOrderPool(canGrapOrdersEntity.getOrderCount());
                    }, KLog::e));
        }
    }

    @Override
    public void updateMsg(String id, int status) {
        // The result only triggers updateSuccess; errors are logged.
        mUserRepository.updateMsg(id,status)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.updateSuccess(),KLog::e);
    }


    // Reloads the work info once a minute while the page is subscribed
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Clearing any pending copy before rescheduling keeps at most one timeRun queued, even
            // if subscribe posts it again.
            handler.removeCallbacks(timeRun);
            reqWorkInfo();
            handler.postDelayed(timeRun, DELAY);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Event 6001 speaks socket content when msgSendType is 1, otherwise the title, and only
        // while resumed. It then falls through into 5000, so refresh runs as well; a null payload
        // while resumed returns before refresh.
        switch (event.type) {
            case 6001:
                if (isResume) {
                    SocketData socketData = (SocketData) event.obj1;
                    if (socketData == null) {
                        return;
                    }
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
        // Events 1013, 2000 and 3006 only reload the order-pool count; 3004 does so only when it
        // carries a payload.
        switch (event.type) {
            case 1013:
            case 2000:
            case 3006:
                canRobOrders();
                break;
            case 3004:
                if (event.obj1 == null) {
                    return;
                }
                canRobOrders();
                break;
            case 2002: {
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (content == null) {
                    return;
                }
                // hasDriver is nullable. An explicit false reloads the pool and stops; null or
                // true go on to the cancel notice and reload the appointment list.
                if (content.data.hasDriver != null&&!content.data.hasDriver) {
                    canRobOrders();
                    return;
                }
                if (isResume) {
                    mView.orderCancelled(content.data);
                }
                getAppointmentList();
                break;
            }
            case 2003:
                // The report is spoken only while resumed, and a null payload then returns without
                // refresh. When not resumed, refresh runs without reading the payload.
                if (isResume) {
                    SocketPushContent dispatchChange = (SocketPushContent) event.obj1;
                    if (dispatchChange == null) {
                        return;
                    }
                    SpeechUtil.speech(((Fragment) mView).getActivity(), dispatchChange.data.report);
                }
                refresh();
                break;
            case 2004:{
                // A null payload stops here. Otherwise the change notice shows only while resumed,
                // but the appointment list always reloads.
                SocketPushContent rejected = (SocketPushContent) event.obj1;
                if (rejected == null) {
                    return;
                }
                if (isResume) {
                    mView.orderChangedToOther(rejected.data);
                }
                getAppointmentList();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Odd types show and even types hide the network, location and socket notices in pairs:
        // 1/2, 3/4 and 5/6. Any other type is ignored.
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

        }
    }
}
