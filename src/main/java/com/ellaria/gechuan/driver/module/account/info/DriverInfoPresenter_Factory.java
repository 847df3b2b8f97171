/*
 * Creates a DriverInfoPresenter on each get. It asks the view and repository providers for their
 * current values, passes them to the constructor, then runs the members injector on the new
 * object. create is a static shortcut for the constructor.
 */
package com.ellaria.gechuan.driver.module.account.info;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
  /**
   * Runs after construction, so with a no-op injector the presenter is returned exactly as
   * constructed.
   */
  private final MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector;

  private final Provider<DriverInfoContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverInfoPresenter_Factory(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.driverInfoPresenterMembersInjector = driverInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverInfoPresenter get() {
    // The view is fetched before the repository, matching the constructor's parameter order, and
    // if either provider throws, the constructor never runs.
    return MembersInjectors.injectMembers(
        driverInfoPresenterMembersInjector,
        new DriverInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverInfoPresenter> create(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverInfoPresenter_Factory(
        driverInfoPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
