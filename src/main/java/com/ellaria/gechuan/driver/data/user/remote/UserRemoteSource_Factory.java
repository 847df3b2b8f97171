/*
 * Dagger factory for UserRemoteSource: it holds one provider per constructor argument and creates
 * a new instance from their current values each time get is called.
 */
package com.ellaria.gechuan.driver.data.user.remote;

import android.content.Context;

import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<Context> contextProvider) {
    this.driverApiProvider = driverApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // Argument order matches the constructor: DriverApi, DriverV2Api, then Context; swapping the
    // two API providers would not compile, since their types differ.
    return new UserRemoteSource(
        driverApiProvider.get(), driverV2ApiProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without calling any of
   * them.
   */
  public static Factory<UserRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, driverV2ApiProvider, contextProvider);
  }
}
