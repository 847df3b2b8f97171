/*
 * Holds the view given at construction and supplies it to the graph, so the presenter receives the
 * exact object the module was built with.
 */
package com.ellaria.gechuan.driver.module.order.popup.dagger;

import com.ellaria.gechuan.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPopupModule {
    private OrderPopupContract.View mView;

    public OrderPopupModule(OrderPopupContract.View mView) {
        this.mView = mView;
    }

    @Provides
    OrderPopupContract.View provideOrderPopupContractView(){
        return mView;
    }
}
