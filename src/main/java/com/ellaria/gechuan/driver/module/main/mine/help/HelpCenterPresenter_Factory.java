/*
 * Builds HelpCenterPresenter instances. get pulls a user repository, a view and a config
 * repository from their providers, constructs a new presenter, and passes it through the members
 * injector before returning it. create is a static shorthand for the constructor.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  /**
   * Runs on every presenter that get builds, after the constructor has finished.
   */
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Nothing is cached: every call asks each provider again and returns a separate presenter. The
    // arguments are passed in constructor order: user repository, view, config repository.
    return MembersInjectors.injectMembers(
        helpCenterPresenterMembersInjector,
        new HelpCenterPresenter(
            userRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HelpCenterPresenter_Factory(
        helpCenterPresenterMembersInjector,
        userRepositoryProvider,
        viewProvider,
        configRepositoryProvider);
  }
}
