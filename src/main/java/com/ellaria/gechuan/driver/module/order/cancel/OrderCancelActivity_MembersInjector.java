/*
 * Fills the activity's mPresenter field from a Provider of OrderCancelPresenter. Each injection
 * calls the provider's get once, so whether separate activities share one presenter depends on
 * that provider.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector
    implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    // Only the instance method rejects a null activity; the static injectMPresenter assigns
    // without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderCancelActivity instance, Provider<OrderCancelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
