/*
 * Supplies FirstLoginActivity's one injected field, mUserRepository, from a Provider held since
 * construction. injectMembers rejects a null target, then pulls a fresh value from the provider on
 * each call. The static injectMUserRepository makes the same assignment with a provider the caller
 * passes in, and has no null check.
 */
package com.ellaria.gechuan.driver.module.account.firstlogin;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
