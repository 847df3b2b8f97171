/*
 * Holds the view given at construction and supplies it to the graph as OrderListContract.View,
 * unchecked; a null view is rejected only when later requested.
 */
package com.ellaria.gechuan.driver.module.order.list.dagger;

import com.ellaria.gechuan.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {

    private OrderListContract.View mView;

    public OrderListModule(OrderListContract.View view) {
        mView = view;
    }

    @Provides
    OrderListContract.View provideOrderListContractView() {
        return mView;
    }
}
