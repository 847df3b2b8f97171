/*
 * Builds PriceDetailPresenter instances for Dagger. Each get call takes a fresh value from each of
 * the four providers, constructs the presenter with them and passes it through the members
 * injector before returning it. The static create method only wraps its five arguments in a new
 * factory. The factory itself caches nothing, so whether instances are shared depends on the
 * providers it is given.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * Runs on every newly constructed presenter, after the constructor has assigned the four
   * dependencies.
   */
  private final MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector;
  private final Provider<PriceDetailContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.priceDetailPresenterMembersInjector = priceDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    // The providers are called in constructor argument order: view, order repository, user
    // repository, then config repository.
    return MembersInjectors.injectMembers(
        priceDetailPresenterMembersInjector,
        new PriceDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can obtain the factory through its
   * Factory interface.
   */
  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        priceDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
