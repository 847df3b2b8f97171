/*
 * Supplies the contract View from CarpoolQueueDetailModule on each get and refuses null. A module
 * built with a null view fails here with the quoted message when the presenter is created, not
 * later inside it.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory
    implements Factory<CarpoolQueueDetailContract.View> {
  private final CarpoolQueueDetailModule module;

  public CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory(
      CarpoolQueueDetailModule module) {
    this.module = module;
  }

  @Override
  public CarpoolQueueDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideQueueDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolQueueDetailContract.View> create(
      CarpoolQueueDetailModule module) {
    return new CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory(module);
  }
}
