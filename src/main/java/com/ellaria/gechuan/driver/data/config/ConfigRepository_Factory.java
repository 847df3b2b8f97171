/*
 * Dagger factory that creates ConfigRepository from a local and a remote source provider.
 */
package com.ellaria.gechuan.driver.data.config;

import com.ellaria.gechuan.driver.data.config.local.ConfigLocalSource;
import com.ellaria.gechuan.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> localSourceProvider;

  private final Provider<ConfigRemoteSource> remoteSourceProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Pulls one instance from each provider per call and constructs a new repository; local goes
    // first to match the constructor's parameter order.
    return new ConfigRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Only stores the two providers; nothing is built until get runs.
   */
  public static Factory<ConfigRepository> create(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {
    return new ConfigRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
