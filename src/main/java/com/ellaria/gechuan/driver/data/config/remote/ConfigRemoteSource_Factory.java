/*
 * Creates ConfigRemoteSource instances for Dagger from three providers, one for each API interface
 * the source needs. The providers are only stored by the constructor and queried in get(), so each
 * get() call fetches the current provider values and builds a new source. create() is a static
 * shortcut for the constructor.
 */
package com.ellaria.gechuan.driver.data.config.remote;

import com.ellaria.gechuan.driver.api.CommonApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  public ConfigRemoteSource_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.configApiProvider = configApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
  }

  @Override
  public ConfigRemoteSource get() {
    // Arguments follow the constructor's order: common API, config API, then driver v2 API.
    return new ConfigRemoteSource(
        commonApiProvider.get(), configApiProvider.get(), driverV2ApiProvider.get());
  }

  public static Factory<ConfigRemoteSource> create(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    return new ConfigRemoteSource_Factory(commonApiProvider, configApiProvider, driverV2ApiProvider);
  }
}
