/*
 * Builds a LoginPresenter each time get() is called: it pulls the view and both repositories from
 * their providers, calls the constructor, then runs the members injector so field-injected members
 * are set before the presenter is returned.
 */
package com.ellaria.gechuan.driver.module.login;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first and field injection second, so injected fields are unavailable
    // inside the constructor.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Only wraps the providers; this factory caches nothing, so each get() yields a new presenter.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
