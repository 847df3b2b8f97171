/*
 * Fills OrderPayActivity's presenter field from a provider when the component's inject(this) runs.
 * A new get() call is made for each injection, so the field holds whatever instance the provider
 * gives at that moment. The field must not be private, because it is assigned directly from this
 * class.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(
      Provider<OrderPayPresenter> mPresenterProvider) {
    return new OrderPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // A null activity fails at once here instead of failing later on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static single-field form: it does the same assignment as injectMembers, but with no null
   * check.
   */
  public static void injectMPresenter(
      OrderPayActivity instance, Provider<OrderPayPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
