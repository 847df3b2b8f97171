/*
 * Builds a new OrderCancelPresenter on each get. It pulls the view, user repository, order
 * repository and map manager from their providers and passes them to the constructor in that
 * order. It then runs the members injector over the new instance before returning it. The factory
 * caches nothing, so every get repeats the four provider lookups and yields a fresh presenter.
 * create is a static shortcut for the constructor.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  /**
   * Applied only after the constructor has run, so any members it injects into the presenter or
   * its base class are not yet set inside the constructor.
   */
  private final MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.orderCancelPresenterMembersInjector = orderCancelPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Each provider is called once per get, in the constructor's argument order with the view
    // first.
    return MembersInjectors.injectMembers(
        orderCancelPresenterMembersInjector,
        new OrderCancelPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new OrderCancelPresenter_Factory(
        orderCancelPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        aMapManagerProvider);
  }
}
