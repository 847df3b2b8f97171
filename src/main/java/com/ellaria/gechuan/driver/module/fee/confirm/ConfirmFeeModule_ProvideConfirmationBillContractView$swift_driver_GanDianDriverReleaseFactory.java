/*
 * Wraps ConfirmFeeModule's view-providing method as a Factory so DaggerConfirmFeeComponent can get
 * the ConfirmFeeContract.View on demand. Each get calls the module again.
 */
package com.ellaria.gechuan.driver.module.fee.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_GanDianDriverReleaseFactory implements Factory<ConfirmFeeContract.View> {
  private final ConfirmFeeModule module;

  public ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_GanDianDriverReleaseFactory(ConfirmFeeModule module) {  
    this.module = module;
  }

  @Override
  public ConfirmFeeContract.View get() {  
    // A null view from the module becomes a NullPointerException with this message, which stops
    // presenter construction.
    return Preconditions.checkNotNull(
        module.provideConfirmationBillContractView$swift_driver_GanDianDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmFeeContract.View> create(ConfirmFeeModule module) {  
    return new ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_GanDianDriverReleaseFactory(module);
  }
}
