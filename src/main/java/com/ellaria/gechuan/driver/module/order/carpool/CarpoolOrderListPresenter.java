/*
 * Loads the carpool order list for the view: refresh fetches page 1 and fills the list plus four
 * totals views, loadMore appends later pages, and reqOrderDetail fetches one order so the view can
 * open it. onCreate registers with the default EventBus and onDestory unregisters, so order events
 * reach onOrderEvent only between those calls. Every subscription is added to mSubscriptions. The
 * arguments of the last refresh are kept so an event can repeat that query.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import android.widget.TextView;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.StringHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolOrderListPresenter extends BasePresenter implements CarpoolOrderListContract.Presenter {
    private final CarpoolOrderListContract.View mView;
    private final UserRepository mUserRepository;
    private final CarpoolRepository mCarpoolRepository;
    /**
     * Holds the next page for loadMore. Example, when each request emits once: refresh then two
     * loadMore calls request pages 1, 2 and 3 and leave this at 4.
     */
    private int nowPage = 1;
    private int type = 0;

    /**
     * Set by refresh and reused by onOrderEvent. They stay null until refresh runs, and the null
     * checks in refresh skip any that are null.
     */
    private TextView tvOrderNumber, tvOrderAmount, tvUnPaidNumber, tvUnPaidAmount;
    private String startTime;
    private String endTime;

    @Inject
    CarpoolOrderListPresenter(CarpoolOrderListContract.View view, CarpoolRepository carpoolRepository, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
        mCarpoolRepository = carpoolRepository;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh(int type, TextView tvOrderNumber, TextView tvOrderAmount, TextView tvUnPaidNumber, TextView tvUnPaidAmount, String startTime, String endTime) {
        this.type = type;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderAmount = tvOrderAmount;
        this.tvUnPaidNumber = tvUnPaidNumber;
        this.tvUnPaidAmount = tvUnPaidAmount;
        this.startTime = startTime;
        this.endTime = endTime;
        Subscription subscription = mCarpoolRepository.getCarpoolList(1, type, 3, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() ->
                        mView.showLoadingView(true))
                .doAfterTerminate(() -> {
                    mView.hideLoadingView();
                    // Runs on completion or on error, so even a failed refresh sets the next page
                    // to 2.
                    nowPage = 2;
                })
                .subscribe(entity -> {
                    mView.setList(entity.getJoinPageList());
                    if (tvOrderNumber != null) {
                        // Missing totals show "0" for counts and "0.00" for amounts; amounts that
                        // are present go through StringHelper.format on their string form.
                        tvOrderNumber.setText(entity.getOrderSum() == null ? "0" : entity.getOrderSum() + "");
                    }
                    if (tvOrderAmount != null) {
                        tvOrderAmount.setText(entity.getOrderFareSum() == null ? "0.00" : StringHelper.format(entity.getOrderFareSum() + ""));
                    }
                    if (tvUnPaidNumber != null) {
                        tvUnPaidNumber.setText(entity.getUnpaidOrderSum() == null ? "0" : entity.getUnpaidOrderSum() + "");
                    }
                    if (tvUnPaidAmount != null) {
                        tvUnPaidAmount.setText(entity.getUnpaidOrderFareSum() == null ? "0.00" : StringHelper.format(entity.getUnpaidOrderFareSum() + ""));
                    }
                }, e -> {
                    KLog.e(e);
                    showNetworkError(e, mView, mUserRepository);
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadMore(int type, String startTime, String endTime) {
        this.type = type;
        // Unlike refresh, shows no loading view and changes only the stored type, not the stored
        // dates or totals views.
        Subscription subscription = mCarpoolRepository.getCarpoolList(nowPage, type, 3, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> {
                    // The page advances in doOnNext, so it moves only when data arrives and not on
                    // error; a failed page is requested again by the next call.
                    ++nowPage;
                })
                .subscribe(entity -> {
                    mView.appendList(entity.getJoinPageList());
                }, e -> showNetworkError(e, mView, mUserRepository));
        mSubscriptions.add(subscription);
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        // On success the view opens the returned uuid; on error the failure is reported and then
        // reassign is called on the view. The loading view is hidden after either outcome.
        Subscription subscription = mCarpoolRepository.reqDetailOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() ->
                        mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(entity -> {
                    mView.openOrderOngoing(entity.uuid);
                }, e -> {
                    showNetworkError(e, mView, mUserRepository);
                    mView.reassign();
                });
        mSubscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Reload the list with the last query for these order event types
        switch (event.type) {
            case 2004:
            case 3004:
            case 4001:
                // Reuses the stored type, dates and totals views; before any refresh these are 0
                // and null, and refresh passes them on as they are.
                refresh(type, tvOrderNumber, tvOrderAmount, tvUnPaidNumber, tvUnPaidAmount, startTime, endTime);
                break;
        }
    }

}
