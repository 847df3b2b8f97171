/*
 * Sets OrderDetailFragment's presenter field from a Provider: injectMembers rejects a null
 * fragment with a NullPointerException and then assigns whatever Provider.get() returns.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails on the field write itself.
   */
  public static void injectMPresenter(
      OrderDetailFragment instance, Provider<OrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
