/*
 * Fills MainActivity's injected UserRepository field from a provider. Each injection call takes
 * whatever the provider returns at that moment, so two calls may assign different instances
 * depending on the provider.
 */
package com.ellaria.gechuan.driver.module.main;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserRepository> mUserRepositoryProvider) {
    return new MainActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with a NullPointerException instead of failing later on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(MainActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
