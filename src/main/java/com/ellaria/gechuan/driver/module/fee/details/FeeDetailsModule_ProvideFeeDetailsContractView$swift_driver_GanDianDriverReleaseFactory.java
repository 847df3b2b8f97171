/*
 * Turns the module's view-providing method into a provider that other factories can depend on.
 * Every get call invokes the module method again, and a null result is turned into a
 * NullPointerException carrying the message below.
 */
package com.ellaria.gechuan.driver.module.fee.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_GanDianDriverReleaseFactory
    implements Factory<FeeDetailsContract.View> {
  private final FeeDetailsModule module;

  public FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_GanDianDriverReleaseFactory(
      FeeDetailsModule module) {
    this.module = module;
  }

  @Override
  public FeeDetailsContract.View get() {
    // Null is refused here because the providing method is not declared as able to return null.
    return Preconditions.checkNotNull(
        module.provideFeeDetailsContractView$swift_driver_GanDianDriverRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeeDetailsContract.View>
      create(FeeDetailsModule module) {
    return new FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_GanDianDriverReleaseFactory(
        module);
  }
}
