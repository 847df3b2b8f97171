/*
 * Dagger factory that builds CarpoolRepository from three providers, always through its injected
 * three-argument constructor.
 */
package com.ellaria.gechuan.driver.data.carpool;

import com.ellaria.gechuan.driver.api.CarpoolApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolRepository_Factory implements Factory<CarpoolRepository> {
  private final Provider<CarpoolApi> carpoolApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public CarpoolRepository_Factory(
      Provider<CarpoolApi> carpoolApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<ConfigApi> configApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public CarpoolRepository get() {
    // Each get call asks every provider for an instance and constructs a new repository, so all
    // three API fields are set on it.
    return new CarpoolRepository(
        carpoolApiProvider.get(), driverV2ApiProvider.get(), configApiProvider.get());
  }

  /**
   * Static entry that only wraps the three providers; no repository is made until get is called.
   */
  public static Factory<CarpoolRepository> create(
      Provider<CarpoolApi> carpoolApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<ConfigApi> configApiProvider) {
    return new CarpoolRepository_Factory(
        carpoolApiProvider, driverV2ApiProvider, configApiProvider);
  }
}
