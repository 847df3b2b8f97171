/*
 * Dagger factory that builds DriverCenterPresenter. Each get call obtains the view and repository
 * from their providers, constructs a new presenter, and then runs the members injector on it.
 * Callers receive a fresh instance every time rather than a shared one.
 */
package com.ellaria.gechuan.driver.module.account.center;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector;

  private final Provider<DriverCenterContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.driverCenterPresenterMembersInjector = driverCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {
    // Constructor injection happens first, then member injection on the new object, and the
    // injected instance is returned.
    return MembersInjectors.injectMembers(
        driverCenterPresenterMembersInjector,
        new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point used by generated components to wire the three providers into a factory.
   */
  public static Factory<DriverCenterPresenter> create(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverCenterPresenter_Factory(driverCenterPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
