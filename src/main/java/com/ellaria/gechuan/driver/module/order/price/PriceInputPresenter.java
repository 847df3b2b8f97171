/*
 * Submits the fare entered for an order. The uuid is stored first through setOrderUuid. updateFare
 * then sends it with both amounts to the order repository. On success it passes the same uuid and
 * amounts back to the view. Failures go to the inherited network error handler with the view and
 * the user repository.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

    private  PriceInputContract.View mView;
    private  OrderRepository mOrderRepository;
    private  UserRepository mUserRepository;
    private String mOrderUuid;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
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
    public void updateFare(double fare, Double otherFare) {
        // The reply value s is not used; the view receives the amounts that were passed in, not
        // anything the server returned.
        mOrderRepository.reqUpdateFare(mOrderUuid,fare,otherFare)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.updateFareSuccess(mOrderUuid,fare,otherFare), throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }
}
