/*
 * Supplies the view contract by asking the module on each get(); the module returns the one view
 * it was built with.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolOrderListModule_ProvideOrderListContractViewFactory
    implements Factory<CarpoolOrderListContract.View> {
  private final CarpoolOrderListModule module;

  public CarpoolOrderListModule_ProvideOrderListContractViewFactory(
      CarpoolOrderListModule module) {
    this.module = module;
  }

  @Override
  public CarpoolOrderListContract.View get() {
    // A null from the module fails here with the quoted message instead of reaching the
    // presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderListContract.View> create(CarpoolOrderListModule module) {
    return new CarpoolOrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
