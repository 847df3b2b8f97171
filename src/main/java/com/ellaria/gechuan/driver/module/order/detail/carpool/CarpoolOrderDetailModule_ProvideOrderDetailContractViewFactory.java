/*
 * On each get, supplies the module's view to Dagger and rejects a null result.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<CarpoolOrderDetailContract.View> {
  private final CarpoolOrderDetailModule module;

  public CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(
      CarpoolOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public CarpoolOrderDetailContract.View get() {
    // If the module was built with a null view, get throws here instead of passing null on to the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideOrderDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderDetailContract.View> create(CarpoolOrderDetailModule module) {
    return new CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }
}
