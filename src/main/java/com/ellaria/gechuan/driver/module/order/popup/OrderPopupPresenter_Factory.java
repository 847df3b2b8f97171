/*
 * Builds OrderPopupPresenter instances on demand for Dagger. Each get call takes a view, the
 * order, user and carpool repositories and the map manager from their providers, passes them to
 * the presenter's constructor, and hands the new object to a members injector for any field
 * injection. The static create method is how the component obtains the factory. The factory keeps
 * no state besides the six references it is given.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  /**
   * Applied after construction; DaggerOrderPopupComponent passes a no-op injector here.
   */
  private final MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector;

  private final Provider<OrderPopupContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<AMapManager> mapManagerProvider;

  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    this.orderPopupPresenterMembersInjector = orderPopupPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  /**
   * Every call constructs a new presenter and calls each of the five providers once, in
   * constructor-argument order. MembersInjectors.injectMembers returns that same instance after
   * injecting it, so with a no-op injector the result is just the constructed object.
   */
  @Override
  public OrderPopupPresenter get() {
    return MembersInjectors.injectMembers(
        orderPopupPresenterMembersInjector,
        new OrderPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            mapManagerProvider.get()));
  }

  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    return new OrderPopupPresenter_Factory(
        orderPopupPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        carpoolRepositoryProvider,
        mapManagerProvider);
  }
}
