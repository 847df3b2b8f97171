/*
 * Builds DutyPresenter instances for Dagger. Each get() reads one value from each of the six
 * providers, passes them to the constructor in parameter order, then runs the members injector on
 * the new object and returns it. Nothing is cached, so every call yields a fresh presenter. create
 * is a static shortcut for the constructor.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  /**
   * Applied after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<DutyPresenter> dutyPresenterMembersInjector;

  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dutyPresenterMembersInjector = dutyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public DutyPresenter get() {
    // The argument order must match DutyPresenter's constructor: view, duty, order and user
    // repositories, map manager, then config. injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        dutyPresenterMembersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Stores the injector and the providers without reading them; values are pulled only when get()
   * runs.
   */
  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DutyPresenter_Factory(
        dutyPresenterMembersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
