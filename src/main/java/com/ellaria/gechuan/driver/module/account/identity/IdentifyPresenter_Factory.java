/*
 * Creates IdentifyPresenter instances for injection. Each get builds a new presenter from whatever
 * the repository and view providers return at that moment. It then passes the presenter through
 * the members injector, so injected members are applied before it is returned.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  private final MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    this.identifyPresenterMembersInjector = identifyPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IdentifyPresenter get() {
    // Construction comes first and members injection second, so the constructor cannot rely on
    // anything the members injector sets.
    return MembersInjectors.injectMembers(
        identifyPresenterMembersInjector,
        new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<IdentifyPresenter> create(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(
        identifyPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
