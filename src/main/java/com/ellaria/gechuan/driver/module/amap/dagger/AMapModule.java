/*
 * Hands the AMapContract.View passed to the constructor to the injection graph, so presenters
 * receive that exact view.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.driver.module.amap.AMapContract;

import dagger.Provides;

@dagger.Module
public class AMapModule {

    private AMapContract.View mView;

    public AMapModule(AMapContract.View view) {
        mView = view;
    }

    @Provides
    AMapContract.View provideView() {
        return mView;
    }
}
