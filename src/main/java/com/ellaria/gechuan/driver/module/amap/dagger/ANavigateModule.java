/*
 * Exposes the ANavigateContract.View given to the constructor as a binding, so the navigation
 * presenter is built against that view.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.driver.module.amap.ANavigateContract;

import dagger.Provides;

@dagger.Module
public class ANavigateModule {

    private ANavigateContract.View mView;

    public ANavigateModule(ANavigateContract.View view) {
        mView = view;
    }

    @Provides
    ANavigateContract.View provideView() {
        return mView;
    }
}
