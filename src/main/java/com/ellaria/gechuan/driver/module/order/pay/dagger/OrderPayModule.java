/*
 * Holds the payment view passed in at construction and hands it out as OrderPayContract.View, so
 * the presenter reports to whichever view built the module.
 */
package com.ellaria.gechuan.driver.module.order.pay.dagger;

import com.ellaria.gechuan.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPayModule {
    private OrderPayContract.View mView;

    public OrderPayModule(OrderPayContract.View view) {
        mView = view;
    }

    @Provides
    OrderPayContract.View provideView() {
        return mView;
    }
}
