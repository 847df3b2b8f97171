/*
 * Dagger members injector for the order popup fragment. It fills the fragment's mPresenter field
 * from a presenter provider and calls get() once per injection, so the provider's scoping decides
 * whether fragments share an instance.
 */
package com.ellaria.gechuan.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> mPresenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> mPresenterProvider) {
    return new OrderPopupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderPopupFragment instance, Provider<OrderPopupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
