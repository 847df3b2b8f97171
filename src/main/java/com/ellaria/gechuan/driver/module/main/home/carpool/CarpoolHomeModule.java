/*
 * Gives Dagger the view passed to the constructor. The presenter then receives the fragment as its
 * CarpoolHomeContract.View.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import dagger.Provides;

@dagger.Module
public class CarpoolHomeModule {

    private CarpoolHomeContract.View mView;

    public CarpoolHomeModule(CarpoolHomeContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolHomeContract.View provideHomeContractView() {
        return mView;
    }

}
