/*
 * Builds OrderDetailPresenter for injection. Each get() call pulls one value from each of the six
 * providers, passes them to the constructor in order, and then runs the new presenter through the
 * members injector so mSP is set before the presenter is returned. Each call therefore creates a
 * new presenter rather than reusing one. The static create method wraps the same seven arguments
 * in a new factory.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * Applied after construction; it is the only thing that fills the field-injected mSP.
   */
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // The constructor runs first, so mSP is still null while the presenter is being constructed
    // and is filled only by this injector step.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector,
        new OrderDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            dutyRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor; the providers are only stored here and are not queried until
   * get() is called.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderDetailPresenter_Factory(
        orderDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        dutyRepositoryProvider,
        configRepositoryProvider);
  }
}
