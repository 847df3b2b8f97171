/*
 * Hands the View given to its constructor to Dagger, so the presenter's injected constructor
 * receives that same view instance.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import dagger.Provides;

@dagger.Module
public class CarpoolOrderDetailModule {

    private CarpoolOrderDetailContract.View mView;
    public CarpoolOrderDetailModule(CarpoolOrderDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CarpoolOrderDetailContract.View provideOrderDetailContractView() { return mView; }
}
