/*
 * Supplies the module's stored view through Dagger's Factory interface. get asks the module on
 * every call, and a null view fails the check with an exception instead of being injected.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatMapModule_ProviderheatmapContractViewFactory implements Factory<HeatMapContract.View> {
  private final HeatMapModule module;

  public HeatMapModule_ProviderheatmapContractViewFactory(HeatMapModule module) {
    this.module = module;
  }

  @Override
  public HeatMapContract.View get() {
    return Preconditions.checkNotNull(module.providerheatmapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeatMapContract.View> create(HeatMapModule module) {
    return new HeatMapModule_ProviderheatmapContractViewFactory(module);
  }
}
