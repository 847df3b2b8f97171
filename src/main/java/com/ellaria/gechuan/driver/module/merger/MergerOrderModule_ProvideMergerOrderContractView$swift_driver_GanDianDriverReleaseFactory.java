/*
 * Wraps MergerOrderModule as a Factory for MergerOrderContract.View. Both create and the
 * constructor only store the module, and get() forwards to the module's provider method.
 */
package com.ellaria.gechuan.driver.module.merger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MergerOrderModule_ProvideMergerOrderContractView$swift_driver_GanDianDriverReleaseFactory
    implements Factory<MergerOrderContract.View> {
  private final MergerOrderModule module;

  public MergerOrderModule_ProvideMergerOrderContractView$swift_driver_GanDianDriverReleaseFactory(
      MergerOrderModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again and throws NullPointerException with this message if the
   * module returns null, so the view must be set before the component injects.
   */
  @Override
  public MergerOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMergerOrderContractView$swift_driver_GanDianDriverRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MergerOrderContract.View> create(MergerOrderModule module) {
    return new MergerOrderModule_ProvideMergerOrderContractView$swift_driver_GanDianDriverReleaseFactory(module);
  }
}
