/*
 * Stores the DutyContract.View given at construction, unchecked, and hands out that same instance
 * whenever the graph asks for a view.
 */
package com.ellaria.gechuan.driver.module.main.duty.dagger;

import com.ellaria.gechuan.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyModule {

    private DutyContract.View mView;

    public DutyModule(DutyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    DutyContract.View provideDutyContractView() {
        return mView;
    }
}
