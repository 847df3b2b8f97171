/*
 * Fills the mUserRepository field of a SystemVolumeRceiver from a provider, either through an
 * injector instance or through the static helper. The provider is asked again on every call, so
 * each injection may receive a different repository object, depending on that provider.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeRceiver_MembersInjector implements MembersInjector<SystemVolumeRceiver> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<SystemVolumeRceiver> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SystemVolumeRceiver_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SystemVolumeRceiver instance) {
    // A null instance is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * The static variant only sets the field and does no null check of its own, so a null instance
   * fails when the field is written.
   */
  public static void injectMUserRepository(
      SystemVolumeRceiver instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
