/*
 * Holds the settings view given at construction and supplies it to the graph as
 * SettingContract.View, so the presenter gets the same view the module was built with.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.dagger;

import com.ellaria.gechuan.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        this.mView = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return mView;
    }
}
