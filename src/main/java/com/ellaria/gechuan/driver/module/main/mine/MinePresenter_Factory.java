/*
 * Builds MinePresenter instances on demand: each get pulls a view, a user repository and a config
 * repository from its providers, calls the package-private constructor, then runs the members
 * injector over the new object. create is the static entry point the component uses to wire the
 * factory with its four inputs.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  /**
   * Applied after construction; the mine component passes a no-op injector here.
   */
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Providers are asked on every call, so a new presenter is built each time, and whether the
    // repositories are shared depends on the providers, not on this factory.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
