/*
 * Turns VolumeModule into a provider of VolumeContract.View: each get() calls the module's provide
 * method and returns its result.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume.dagger;

import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  @Override
  public VolumeContract.View get() {
    // A module built with a null view passes construction, but fails here on the first get().
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }
}
