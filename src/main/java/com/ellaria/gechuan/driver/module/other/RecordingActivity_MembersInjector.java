/*
 * Fills RecordingActivity's configRepository field from a provider, asking the provider anew on
 * each injection.
 */
package com.ellaria.gechuan.driver.module.other;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public RecordingActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<RecordingActivity> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new RecordingActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // A null activity is rejected with an explicit NullPointerException. The field is written
    // directly, so it must stay accessible from this package.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configRepository = configRepositoryProvider.get();
  }
}
