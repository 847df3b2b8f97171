/*
 * Keeps the view given at construction and returns that same instance whenever a
 * VolumeContract.View is requested.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger;

import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VolumeModule {

    private VolumeContract.View mView;

    public VolumeModule(VolumeContract.View view) {
        mView = view;
    }

    @Provides
    VolumeContract.View provideVolumeContractView() {
        return mView;
    }
}
