/*
 * Supplies CarpoolQueueContract.View from CarpoolQueueModule. Each get() returns the view the
 * module holds and throws NullPointerException rather than returning null. The static create wraps
 * a given module in a new factory.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory
    implements Factory<CarpoolQueueContract.View> {
  private final CarpoolQueueModule module;

  public CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory(CarpoolQueueModule module) {
    this.module = module;
  }

  @Override
  public CarpoolQueueContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCarpoolDutyContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolQueueContract.View> create(CarpoolQueueModule module) {
    return new CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory(module);
  }
}
