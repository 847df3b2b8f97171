/*
 * Builds PriceInputPresenter instances: each get call takes one value from the view, order
 * repository and user repository providers, constructs the presenter with them and runs the
 * members injector on it before returning it. create wraps its four arguments in a new factory,
 * and the factory caches nothing.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  /**
   * Runs on every new presenter after the constructor has assigned its three dependencies.
   */
  private final MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector;
  private final Provider<PriceInputContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public PriceInputPresenter_Factory(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.priceInputPresenterMembersInjector = priceInputPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceInputPresenter get() {
    // The providers are called in constructor order: view, order repository, then user repository.
    return MembersInjectors.injectMembers(
        priceInputPresenterMembersInjector,
        new PriceInputPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PriceInputPresenter> create(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceInputPresenter_Factory(
        priceInputPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
