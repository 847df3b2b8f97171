/*
 * Builds PoolPresenter instances on demand: each get pulls the view, order repository and map
 * manager from their providers, constructs a new presenter, then runs the members injector on it.
 * Nothing is cached, so each call returns a distinct presenter.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoolPresenter_Factory implements Factory<PoolPresenter> {
  /**
   * Runs after construction; DaggerPoolComponent passes a no-op injector, so in that wiring the
   * presenter is returned untouched.
   */
  private final MembersInjector<PoolPresenter> poolPresenterMembersInjector;

  private final Provider<PoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PoolPresenter_Factory(
      MembersInjector<PoolPresenter> poolPresenterMembersInjector,
      Provider<PoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.poolPresenterMembersInjector = poolPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PoolPresenter get() {
    // The three gets run before the constructor in parameter order, so a failing provider stops
    // creation before any presenter exists.
    return MembersInjectors.injectMembers(
        poolPresenterMembersInjector,
        new PoolPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Used by DaggerPoolComponent; it only stores the arguments, so no provider is called until get.
   */
  public static Factory<PoolPresenter> create(
      MembersInjector<PoolPresenter> poolPresenterMembersInjector,
      Provider<PoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PoolPresenter_Factory(
        poolPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        aMapManagerProvider);
  }
}
