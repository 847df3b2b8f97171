/*
 * Builds OrderPayPresenter for the component. Each get() call pulls the view and the three
 * repositories from their providers and passes them to the constructor. It then runs the
 * presenter's members injector over the new instance. Each call builds a new presenter, and no
 * instance is cached in this class.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private final MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector;

  private final Provider<OrderPayContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.orderPayPresenterMembersInjector = orderPayPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderPayPresenter get() {
    // The constructor runs first, so the members injector only works on an instance that already
    // has its view and repositories.
    return MembersInjectors.injectMembers(
        orderPayPresenterMembersInjector,
        new OrderPayPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point for building the factory. It only stores the five arguments; nothing is
   * fetched from them until get() is called.
   */
  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderPayPresenter_Factory(
        orderPayPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
