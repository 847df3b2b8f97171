/*
 * Builds a NewPwdPresenter each time get() is called. It takes one value from each of the user
 * repository, view and config repository providers, passes them to the constructor in that order,
 * and then runs the members injector on the new instance. The static create() wraps the same four
 * arguments and is what DaggerNewPwdComponent calls.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  /**
   * DaggerNewPwdComponent passes MembersInjectors.noOp() here, so in that wiring the presenter
   * only receives its constructor arguments.
   */
  private final MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewPwdContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public NewPwdPresenter_Factory(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.newPwdPresenterMembersInjector = newPwdPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // The factory has no cache, so every get() call asks each provider again and returns a new
    // presenter.
    return MembersInjectors.injectMembers(
        newPwdPresenterMembersInjector,
        new NewPwdPresenter(
            userRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<NewPwdPresenter> create(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new NewPwdPresenter_Factory(
        newPwdPresenterMembersInjector,
        userRepositoryProvider,
        viewProvider,
        configRepositoryProvider);
  }
}
