/*
 * Supplies the driver center view to the graph by holding the view given to the constructor and
 * returning it unchanged on each request, so a null view only fails later, when the factory reads
 * it.
 */
package com.ellaria.gechuan.driver.module.account.center.dagger;

import com.ellaria.gechuan.driver.module.account.center.DriverCenterContract;

import dagger.Provides;

@dagger.Module
public class DriverCenterModule {
    private DriverCenterContract.View mView;

    public DriverCenterModule(DriverCenterContract.View view) {
        this.mView = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView(){
        return this.mView;
    }
}
