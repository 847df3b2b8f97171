/*
 * Carries the queue fragment, passed in as its contract View, into the graph so the presenter's
 * constructor can receive it.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolQueueModule {

    private CarpoolQueueContract.View mView;

    public CarpoolQueueModule(CarpoolQueueContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolQueueContract.View provideCarpoolDutyContractView() {
        return mView;
    }
}
