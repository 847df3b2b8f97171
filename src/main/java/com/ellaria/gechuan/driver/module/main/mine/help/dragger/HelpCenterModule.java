/*
 * Keeps the view passed in at construction and hands out that same instance whenever the graph
 * needs a HelpCenterContract.View.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.dragger;

import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {

    private HelpCenterContract.View mView;

    public HelpCenterModule(HelpCenterContract.View view) {
        mView = view;
    }


    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return mView;
    }
}
