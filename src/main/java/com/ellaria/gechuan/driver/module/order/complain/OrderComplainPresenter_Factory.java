/*
 * Builds an OrderComplainPresenter each time get is called. It takes a view, an order repository
 * and a user repository from their providers and passes them to the constructor. It then runs the
 * members injector on the new object before returning it. The static create method only wraps the
 * four arguments in a new factory. The factory holds the providers rather than their values, so
 * each get reads them again.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
  private final MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector;

  private final Provider<OrderComplainContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderComplainPresenter_Factory(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderComplainPresenterMembersInjector = orderComplainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Constructor arguments are resolved first and member injection runs after construction, so
   * injected fields are not yet set while the constructor runs.
   */
  @Override
  public OrderComplainPresenter get() {
    return MembersInjectors.injectMembers(
        orderComplainPresenterMembersInjector,
        new OrderComplainPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderComplainPresenter> create(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderComplainPresenter_Factory(
        orderComplainPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
