/*
 * Drives the new-order popup. It loads the pushed order's details, announces the order by speech,
 * and runs a timed sequence: a buffer phase when grabbing is blocked, then a grab phase, then a
 * closing countdown that closes the screen. mFinished and the single mCountDown subscription are
 * the shared state. Ignoring, a grab result, a failed load or an invalidating socket push each set
 * mFinished, and failures and invalidations replace the running countdown with a closing one.
 * subscribe and unsubscribe bracket EventBus registration, so pushes arrive only between them.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.config.OrderStatus;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 订单弹窗：加载推送来的订单并播报，先缓冲几秒防止误点，再倒计时抢单；
 * 抢单失败、订单失效（被抢、取消、关闭、改派）或倒计时结束后倒数关闭弹窗
 */
public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {

    /** 缓冲秒数，期间不能抢单 */
    private static final int BUFFER_SECOND = 3;
    /** 可抢单秒数 */
    private static final int GRAB_SECOND = 15;
    /** 关闭前倒数秒数 */
    private static final int CLOSE_SECOND = 5;

    /** showBuffering 的类型：缓冲、抢单、关闭 */
    private static final int TYPE_BUFFER = 0;
    private static final int TYPE_GRAB = 1;
    private static final int TYPE_CLOSE = 2;

    private final OrderPopupContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final CarpoolRepository mCarpoolRepository;
    private final AMapManager mAMapManager;

    /**
     * Set by the hosting screen before orderDetail. Every request, push filter and distance result
     * is keyed on it.
     */
    private String mOrderUuid;
    private String mMainOrderUuid;
    /** 订单已失效或抢单已结束，不再响应推送 */
    private boolean mFinished;
    /**
     * Holds the only running countdown. countDown cancels the previous one before starting.
     * stopCountDown unsubscribes without clearing the reference, so this stays non-null once any
     * countdown has begun.
     */
    private Subscription mCountDown;

    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, CarpoolRepository carpoolRepository,
                               AMapManager mapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mCarpoolRepository = carpoolRepository;
        mAMapManager = mapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops any further tick from calling into a destroyed view. Any speech
        // still in progress is also halted.
        stopCountDown();
        SpeechUtil.stop(mView.getContext());
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public void setMainOrderUuid(String mainOrderUuid) {
        mMainOrderUuid = mainOrderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public String getMainOrderUuid() {
        return mMainOrderUuid;
    }

    @Override
    public void orderDetail() {
        // 回到前台时已在倒计时或已结束的订单不再重新加载
        if (mFinished || mCountDown != null) {
            return;
        }
        if (AppConfig.isCarpool()) {
            mSubscriptions.add(mCarpoolRepository.reqDetailOrder(mOrderUuid)
                    .map(CarpoolOrderVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(vo -> {
                        // A push or an error may have finished the order while the request was in
                        // flight. Dropping the result keeps it from starting a grab countdown over
                        // the closing one.
                        if (mFinished) {
                            return;
                        }
                        mView.setOrderInfo(vo, getCurrentLatLng());
                        speech(vo.report);
                        startGrabCountDown();
                    }, this::onDetailError));
        } else {
            mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, true)
                    .map(OrderVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(vo -> {
                        if (mFinished) {
                            return;
                        }
                        LatLng current = getCurrentLatLng();
                        mView.setOrderInfo(vo, current);
                        // Only orders with typeInteractive 2 are checked against subStatus. Any
                        // other value skips that check and always continues to the countdown.
                        if (vo.typeInteractive != 2) {
                            // 系统派单：已派给本司机，不能忽略
                            mView.setAssign();
                        } else if (vo.subStatus != null && vo.subStatus != OrderStatus.WAIT_REPLY) {
                            // 抢单类订单已不在等待应答
                            invalid("订单已被抢走或已取消");
                            return;
                        }
                        // Distance is fetched only when typeTime is 1. A null typeTime skips it.
                        if (vo.typeTime != null && vo.typeTime == 1) {
                            getDistance(current, vo.getOriginLatLng(), mOrderUuid);
                        }
                        speech(vo.report);
                        startGrabCountDown();
                    }, this::onDetailError));
        }
    }

    @Override
    public void getDistance(LatLng currentPosition, LatLng orderLatlng, String orderUuid) {
        // Without a last known location or an order origin, no route is searched and the distance
        // is left unset.
        if (currentPosition == null || orderLatlng == null) {
            return;
        }
        mSubscriptions.add(mAMapManager.routeSearch(
                new LatLonPoint(currentPosition.latitude, currentPosition.longitude),
                new LatLonPoint(orderLatlng.latitude, orderLatlng.longitude))
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    // The result is applied only if the popup still shows the order it was
                    // requested for. Only the first path's distance is used, and an empty path
                    // list leaves the view unchanged.
                    if (TextUtils.equals(orderUuid, mOrderUuid)
                            && result.getPaths() != null && !result.getPaths().isEmpty()) {
                        mView.setDistance(result.getPaths().get(0).getDistance());
                    }
                }, KLog::e));
    }

    @Override
    public void grabOrder() {
        if (mFinished) {
            return;
        }
        // Stopping the countdown first keeps the grab phase from running out and closing the
        // screen while the request is pending.
        stopCountDown();
        mView.hideIgnore();
        Observable<?> grab = AppConfig.isCarpool()
                ? mCarpoolRepository.grabOrder(mOrderUuid)
                : mOrderRepository.reqGrab(mOrderUuid);
        // The loading view appears on subscription. doAfterTerminate hides it after the stream
        // ends, that is, after grabSuccess or grabFail has already run.
        mSubscriptions.add(grab
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> grabSuccess(), this::grabFail));
    }

    @Override
    public void ignoringOrder() {
        stopCountDown();
        // Setting this makes later pushes, a late grab tap and any in-flight detail result do
        // nothing.
        mFinished = true;
        mOrderRepository.ignoringOrder(mOrderUuid);
        // 从出车页待弹出的订单中移除
        EventBus.getDefault().post(new OrderEvent(4000, mOrderUuid));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only socket pushes about the current order are handled, and none once the order is
        // finished. grabSuccess sets mFinished before posting its own success event, so this
        // presenter never reacts to that event.
        if (mFinished || !(event.obj1 instanceof SocketPushContent)) {
            return;
        }
        SocketPushContent content = (SocketPushContent) event.obj1;
        if (!TextUtils.equals(content.orderUuid, mOrderUuid)) {
            return;
        }
        // Each of the five listed types invalidates the popup with its own message. Other push
        // types leave it running.
        switch (event.type) {
            case OrderEvent.ORDER_HAS_BEEN_ROBBED:
                invalid("订单已被其他司机抢走");
                break;
            case OrderEvent.ORDER_PASSENGER_CANCEL:
                invalid("乘客已取消订单");
                break;
            case OrderEvent.ORDER_DISTRIBUTE_TO_OTHER:
                invalid("订单已改派给其他司机");
                break;
            case OrderEvent.ORDER_CLOSE:
                invalid("订单已被关闭");
                break;
            case OrderEvent.ORDER_MATCH_THE_TIMEOVER:
                invalid("订单已超时");
                break;
            default:
                break;
        }
    }

    private void grabSuccess() {
        mFinished = true;
        SpeechUtil.speech(mView.getContext(), "抢单成功");
        EventBus.getDefault().post(new OrderEvent(OrderEvent.ORDER_ROBBED_SUCCESS, mOrderUuid));
        // Carpool mode also notifies a second event bus under the take_order_success tag.
        if (AppConfig.isCarpool()) {
            org.simple.eventbus.EventBus.getDefault().post("", "take_order_success");
        }
        mView.grabSuccess(mOrderUuid);
    }

    private void grabFail(Throwable e) {
        KLog.e(e);
        mFinished = true;
        // The server's message is shown only for a RequestError with non-empty text. Any other
        // failure gets the generic message.
        String msg = e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())
                ? e.getMessage() : "网络异常，请稍后再试";
        SpeechUtil.speech(mView.getContext(), "抢单失败");
        // The failure countdown shows 5, 4, 3, 2, 1, one per second, then closes the screen about
        // five seconds after the failure.
        countDown(CLOSE_SECOND, second -> mView.grabFail(second, "抢单失败", msg), mView::closeActivity);
    }

    private void onDetailError(Throwable e) {
        KLog.e(e);
        // Load failures reuse invalid, so they show a closing countdown rather than leaving an
        // empty popup.
        invalid(e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())
                ? e.getMessage() : "订单信息获取失败");
    }

    /**
     * 订单失效：倒数后关闭弹窗
     */
    private void invalid(String message) {
        mFinished = true;
        countDown(CLOSE_SECOND, second -> mView.orderInvalid(second, message), mView::closeActivity);
    }

    /**
     * 缓冲 -> 抢单 -> 关闭 三段倒计时
     */
    private void startGrabCountDown() {
        // Worked timeline: the buffer phase shows 3, 2, 1 at 0, 1 and 2 seconds. At 3 s the grab
        // phase shows 15 down to 1 until 17 s. At 18 s mFinished is set and the close phase shows
        // 5 down to 1, closing the screen at 23 s, unless a grab, an ignore or a push replaces the
        // chain first.
        countDown(BUFFER_SECOND, second -> mView.showBuffering(second, TYPE_BUFFER),
                () -> countDown(GRAB_SECOND, second -> mView.showBuffering(second, TYPE_GRAB),
                        () -> {
                            // Once grabbing time is over the order counts as finished, so a late
                            // grab tap or push is ignored during the close countdown.
                            mFinished = true;
                            countDown(CLOSE_SECOND, second -> mView.showBuffering(second, TYPE_CLOSE),
                                    mView::closeActivity);
                        }));
    }

    /**
     * 每秒回调剩余秒数（seconds ... 1），结束时调用 onEnd
     */
    private void countDown(int seconds, Action1<Integer> onTick, Action0 onEnd) {
        // Each new countdown replaces the previous one. When called from inside an onEnd, this
        // only cancels the countdown that is already ending.
        stopCountDown();
        // interval(0, 1) emits at once and then every second. take(seconds + 1) with the map
        // yields seconds down to 0; for example, 3 gives 3, 2, 1, 0. The final 0 calls onEnd
        // instead of onTick. observeOn moves each callback onto the main thread before it touches
        // the view.
        mCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    if (second > 0) {
                        onTick.call(second);
                    } else {
                        onEnd.call();
                    }
                }, KLog::e);
    }

    private void stopCountDown() {
        // Unsubscribing leaves mCountDown pointing at the dead subscription, which orderDetail's
        // guard depends on.
        if (mCountDown != null && !mCountDown.isUnsubscribed()) {
            mCountDown.unsubscribe();
        }
    }

    private void speech(String report) {
        if (!TextUtils.isEmpty(report)) {
            // Empty or null reports are not spoken. Each '#' is replaced with '，' before speaking,
            // so 'A#B' becomes 'A，B'.
            SpeechUtil.speech(mView.getContext(), report.replace("#", "，"));
        }
    }

    private LatLng getCurrentLatLng() {
        AMapLocation location = mAMapManager.getLastLocation();
        // Returns null when the map manager has no last location. getDistance then skips the route
        // search.
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
