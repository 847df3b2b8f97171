/*
 * Holds the view object passed in at construction and hands that same instance to the graph
 * whenever the view type is requested.
 */
package com.ellaria.gechuan.driver.module.order.setting.dagger;

import com.ellaria.gechuan.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderSettingModule {
    private OrderSettingContract.View mView;

    public OrderSettingModule(OrderSettingContract.View view) {
        mView = view;
    }

    @Provides
    OrderSettingContract.View provideOrderSettingContractView() {
        return mView;
    }
}
