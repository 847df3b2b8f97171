/*
 * Module that keeps the view passed to its constructor and returns that same instance whenever
 * DriverInfoContract.View is asked for.
 */
package com.ellaria.gechuan.driver.module.account.info.dagger;

import com.ellaria.gechuan.driver.module.account.info.DriverInfoContract;

import dagger.Provides;

@dagger.Module
public class DriverInfoMoudle {
    private DriverInfoContract.View mView;

    public DriverInfoMoudle(DriverInfoContract.View mView) {
        this.mView = mView;
    }
    @Provides
    DriverInfoContract.View provideDriverInfoContractView() {
        return mView;
    }
}
