/*
 * Fills OrderListFragment's package-visible mPresenter from a provider. injectMembers rejects a
 * null fragment with NullPointerException before reading the provider, while the static
 * injectMPresenter assigns the same field without that check.
 */
package com.ellaria.gechuan.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting a second time reassigns the field with
    // whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderListFragment instance, Provider<OrderListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
