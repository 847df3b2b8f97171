/*
 * Dagger members injector for Application: it holds a Provider of UserRepository and, in
 * injectMembers, sets the package-visible mUserRepository field from it. A null target throws
 * NullPointerException, while the static injectMUserRepository makes the same assignment without
 * that check.
 */
package com.ellaria.gechuan.driver.common;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public Application_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<Application> create(Provider<UserRepository> mUserRepositoryProvider) {
    return new Application_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether that returns a shared instance depends on the binding's
    // scope.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(Application instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
