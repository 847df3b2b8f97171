/*
 * Supplies the carpool home view to Dagger by calling the module's provider method each time get()
 * runs, and rejects a null result.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolHomeModule_ProvideHomeContractViewFactory
    implements Factory<CarpoolHomeContract.View> {
  private final CarpoolHomeModule module;

  public CarpoolHomeModule_ProvideHomeContractViewFactory(CarpoolHomeModule module) {
    this.module = module;
  }

  @Override
  public CarpoolHomeContract.View get() {
    // A null from the module throws a NullPointerException at injection time, before the presenter
    // can receive it.
    return Preconditions.checkNotNull(
        module.provideHomeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolHomeContract.View> create(CarpoolHomeModule module) {
    return new CarpoolHomeModule_ProvideHomeContractViewFactory(module);
  }
}
