/*
 * Fills OrderOngoingFragment's mPresenter field with one instance taken from a Provider, either
 * through the stored provider or through a provider passed to the static method.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> mPresenterProvider;

  public OrderOngoingFragment_MembersInjector(
      Provider<OrderOngoingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> mPresenterProvider) {
    return new OrderOngoingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    // A null target fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static form takes the Provider on each call instead of holding one in a field.
   */
  public static void injectMPresenter(OrderOngoingFragment instance,
      Provider<OrderOngoingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
