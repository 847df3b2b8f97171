/*
 * Wraps CarpoolPoolModule.providePoolContractView as a Factory. Every get calls the module again
 * and throws if it returns null.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolPoolModule_ProvidePoolContractViewFactory implements Factory<CarpoolPoolContract.View> {
  private final CarpoolPoolModule module;

  public CarpoolPoolModule_ProvidePoolContractViewFactory(CarpoolPoolModule module) {
    this.module = module;
  }

  @Override
  public CarpoolPoolContract.View get() {
    // The module only ever returns the view given to its constructor, so this check fails only
    // when that view was null.
    return Preconditions.checkNotNull(
        module.providePoolContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolPoolContract.View> create(CarpoolPoolModule module) {
    return new CarpoolPoolModule_ProvidePoolContractViewFactory(module);
  }
}
