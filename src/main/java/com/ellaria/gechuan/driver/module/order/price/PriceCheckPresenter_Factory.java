/*
 * Builds PriceCheckPresenter for Dagger. get() takes a fresh value from each of the five
 * providers, passes them to the constructor in declaration order, then runs the members injector
 * on the new instance. Nothing is cached here, so each get() returns a new presenter unless
 * scoping is applied outside this class. create only wraps the constructor.
 */
package com.ellaria.gechuan.driver.module.order.price;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  /**
   * This injector is applied after construction, for any field or method injection the presenter
   * declares.
   */
  private final MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector;

  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.priceCheckPresenterMembersInjector = priceCheckPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PriceCheckPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        priceCheckPresenterMembersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Takes the same providers in the same order as the constructor and returns a new factory each
   * call.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PriceCheckPresenter_Factory(
        priceCheckPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
