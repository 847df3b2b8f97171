/*
 * Supplies the view given to the constructor to the injection graph as OrderCancelContract.View.
 */
package com.ellaria.gechuan.driver.module.order.cancel.dagger;

import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderCancelModule {
    private OrderCancelContract.View mView;

    public OrderCancelModule(OrderCancelContract.View mView) {
        this.mView = mView;
    }

    @Provides
    OrderCancelContract.View provideView() {
        return mView;
    }
}
