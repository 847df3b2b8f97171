/*
 * Turns one SelectCityModule method into a Factory. Each get asks the module again for the
 * SelectCityContract.View.
 */
package com.ellaria.gechuan.driver.module.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityContractView$swift_driver_GanDianDriverReleaseFactory
    implements Factory<SelectCityContract.View> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityContractView$swift_driver_GanDianDriverReleaseFactory(
      SelectCityModule module) {
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    // A null from the module becomes a NullPointerException with this message, so it never reaches
    // the SelectCityPresenter constructor.
    return Preconditions.checkNotNull(
        module.provideSelectCityContractView$swift_driver_GanDianDriverRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View> create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityContractView$swift_driver_GanDianDriverReleaseFactory(
        module);
  }
}
