/*
 * Implements the Dagger Factory for HomePresenter. It keeps one Provider for each of the five
 * constructor arguments plus a MembersInjector. On each get it builds a new presenter from fresh
 * provider values and passes it through the injector before returning it.
 */
package com.ellaria.gechuan.driver.module.main.home;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector, 
      Provider<HomeContract.View> viewProvider, 
      Provider<OrderRepository> orderRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<AMapManager> aMapManagerProvider, 
      Provider<ConfigRepository> configRepositoryProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call makes a new instance and caches nothing. Arguments go in constructor order: view,
    // orders, user, map manager, then config. Changing that constructor's parameters means these
    // calls must change to match.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Same wiring as the constructor, offered as a static entry point that returns the Factory
   * interface type.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector, 
      Provider<HomeContract.View> viewProvider, 
      Provider<OrderRepository> orderRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<AMapManager> aMapManagerProvider, 
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, 
        viewProvider, 
        orderRepositoryProvider, 
        userRepositoryProvider, 
        aMapManagerProvider, 
        configRepositoryProvider);
  }
}
