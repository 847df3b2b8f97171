/*
 * Sets the presenter field of an OrderComplainActivity from a Provider, either through an injector
 * instance or through the static helper. injectMembers rejects a null activity with a
 * NullPointerException, while injectMPresenter makes no such check. Each call asks the provider
 * anew, so whether the same presenter comes back depends on the provider.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector
    implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> mPresenterProvider;

  public OrderComplainActivity_MembersInjector(
      Provider<OrderComplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(
      Provider<OrderComplainPresenter> mPresenterProvider) {
    return new OrderComplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderComplainActivity instance, Provider<OrderComplainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
