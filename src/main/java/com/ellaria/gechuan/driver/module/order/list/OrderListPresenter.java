/*
 * Loads a paged order list, turns each summary entity into an OrderSummaryVO for the view, and
 * looks up one order to choose which screen to open. refresh always asks for page 1 and afterwards
 * sets nowPage to 2. loadMore asks for nowPage and moves it forward only when a page arrives.
 * loadMore therefore relies on refresh having run first to set the page counter. Every
 * subscription is added to mSubscriptions from BasePresenter.
 */
package com.ellaria.gechuan.driver.module.order.list;

import android.widget.TextView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.entity.OrderSummaryEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {


    private final OrderListContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    /**
     * Next page loadMore will request. It starts at 1. refresh sets it to 2 whether its request
     * succeeds or fails. loadMore adds one only on completion, so a failed page is requested again
     * on the next call.
     */
    private int nowPage = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository
            , UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
    }

    @Override
    public void refresh(int orderType, int orderStatus, TextView orderSumView, TextView orderFareSumView
            , TextView applySumView, TextView applyFareSumView) {
        // Page 1 is mapped in a plain loop, and the whole list goes to setList. The four TextViews
        // are then filled from the same response.
        mSubscriptions.add(mOrderRepository.reqOrderList(1, orderType, orderStatus)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(orderDataEntity -> {
                    List<OrderSummaryVO> orderSummaryVOList = new ArrayList<>();
                    for (OrderSummaryEntity summaryEntity : orderDataEntity.getPageList()) {
                        orderSummaryVOList.add(OrderSummaryVO.createFrom(summaryEntity));
                    }
                    mView.setList(orderSummaryVOList);

                    // A null count shows "0" and a null fare sum shows "0.00". Non-null values are
                    // concatenated as they are, with no number formatting applied.
                    orderSumView.setText(orderDataEntity.getOrderSum() == null ? "0" :
                            orderDataEntity.getOrderSum() + "");
                    orderFareSumView.setText(orderDataEntity.getOrderFareSum() == null ? "0.00" : orderDataEntity.getOrderFareSum() + "");

                    applySumView.setText(orderDataEntity.getUnpaidOrderSum() == null ? "0" :
                            orderDataEntity.getUnpaidOrderSum() + "");
                    applyFareSumView.setText(orderDataEntity.getUnpaidOrderFareSum() == null ? "0.00" : orderDataEntity.getUnpaidOrderFareSum() + "");
                }, e -> showNetworkError(e, R.string.network_error, mView)));
    }

    @Override
    public void loadMore(int orderType, int orderStatus) {
        // flatMapIterable, map and toList gather the page into one list, so appendList runs once
        // per page. A page with no entries still delivers an empty list.
        mSubscriptions.add(mOrderRepository.reqOrderList(nowPage, orderType, orderStatus)
                .flatMapIterable(OrderDataVO::getPageList)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(() -> {
                    nowPage++;
                })
                .subscribe(
                        mView::appendList
                        , e -> showNetworkError(e, R.string.network_error, mView)
                ));
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        // The loading view is shown on subscribe. doAfterTerminate hides it after both success and
        // error.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(orderEntity -> {
                    // The choice is made from the fetched entity's own state. Both screens are
                    // opened with the uuid from the response.
                    if (orderEntity.isOrderOngoing()) {
                        mView.openOrderOngoing(orderEntity.uuid);
                    } else {
                        mView.openOrderDetail(orderEntity.uuid);
                    }
                }, e -> {
                    // Unlike the list calls, this error path also passes the user repository. It
                    // then calls reassign on the view.
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    mView.reassign();
                }));
    }


}
