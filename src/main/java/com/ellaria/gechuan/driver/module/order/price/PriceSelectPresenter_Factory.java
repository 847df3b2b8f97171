/*
 * Builds PriceSelectPresenter for Dagger. Each get() call takes one instance from each of the five
 * providers and passes them to the presenter's constructor in its declared order. It then runs the
 * members injector over the new presenter. The static create method only wraps the six arguments
 * in a factory, so nothing is resolved until get() is called, and every get() builds a new
 * presenter.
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

public final class PriceSelectPresenter_Factory implements Factory<PriceSelectPresenter> {
  /**
   * Runs over each new presenter only after its constructor has finished.
   */
  private final MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector;

  private final Provider<PriceSelectContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceSelectPresenter_Factory(
      MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.priceSelectPresenterMembersInjector = priceSelectPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceSelectPresenter get() {
    // MembersInjectors.injectMembers injects into the instance it is given and returns that same
    // instance, so the freshly constructed presenter is what get() hands back.
    return MembersInjectors.injectMembers(
        priceSelectPresenterMembersInjector,
        new PriceSelectPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Only stores the module injector and providers; no dependency is requested until get().
   */
  public static Factory<PriceSelectPresenter> create(
      MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceSelectPresenter_Factory(
        priceSelectPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
