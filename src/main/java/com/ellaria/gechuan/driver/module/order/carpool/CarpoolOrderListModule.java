/*
 * Holds the view passed in at construction and hands that same instance to the component wherever
 * the presenter's view contract is needed.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import dagger.Provides;

@dagger.Module
public class CarpoolOrderListModule {
    private CarpoolOrderListContract.View mView;

    public CarpoolOrderListModule(CarpoolOrderListContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolOrderListContract.View provideOrderListContractView() {
        return mView;
    }
}
