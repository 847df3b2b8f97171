/*
 * Holds the view passed at construction and returns that same view for every request of
 * HomeContract.View.
 */
package com.ellaria.gechuan.driver.module.main.home.dagger;

import com.ellaria.gechuan.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private HomeContract.View mView;

    public HomeModule(HomeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return mView;
    }

}
