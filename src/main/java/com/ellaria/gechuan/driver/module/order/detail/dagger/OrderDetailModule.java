/*
 * Carries the detail screen's view into the graph: the provides method returns the constructor's
 * view unchanged, and its factory rejects that view if it is null.
 */
package com.ellaria.gechuan.driver.module.order.detail.dagger;

import com.ellaria.gechuan.driver.module.order.detail.OrderDetailContract;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {

    private OrderDetailContract.View mView;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.mView = view;
    }

    @Provides
    OrderDetailContract.View provideOrderDetailContractView() {
        return mView;
    }
}
