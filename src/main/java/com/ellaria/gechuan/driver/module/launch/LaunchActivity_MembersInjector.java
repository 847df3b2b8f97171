/*
 * Fills LaunchActivity's three injected fields from providers. The constructor or create stores
 * one provider per field. injectMembers then calls get on each provider and assigns the results.
 * The static inject methods set a single field from a provider passed in.
 */
package com.ellaria.gechuan.driver.module.launch;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Providers are kept rather than their values, so every injectMembers call asks each provider
   * again.
   */
  public LaunchActivity_MembersInjector(Provider<SP> mSPProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSPProvider = mSPProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<SP> mSPProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LaunchActivity_MembersInjector(mSPProvider, mConfigRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
    instance.mConfigRepository = mConfigRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * This direct field write works only because LaunchActivity's injected fields are not private
   * and share this package.
   */
  public static void injectMSP(LaunchActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMConfigRepository(LaunchActivity instance,
      Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  public static void injectMUserRepository(LaunchActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
