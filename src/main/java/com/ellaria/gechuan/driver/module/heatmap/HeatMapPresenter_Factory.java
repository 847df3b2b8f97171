/*
 * Builds the heat-map presenter for Dagger. Each get call pulls the view, user repository and
 * config repository from their providers, constructs a new presenter with them, then runs the
 * members injector on it before returning. Whether the providers return shared or new objects is
 * up to them; this factory keeps no presenter instance itself.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeatMapPresenter_Factory implements Factory<HeatMapPresenter> {
  private final MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector;
  private final Provider<HeatMapContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public HeatMapPresenter_Factory(
      MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.heatMapPresenterMembersInjector = heatMapPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HeatMapPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(heatMapPresenterMembersInjector, new HeatMapPresenter(viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Static entry point that only stores the four providers; nothing is resolved until get is
   * called.
   */
  public static Factory<HeatMapPresenter> create(
      MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HeatMapPresenter_Factory(heatMapPresenterMembersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
