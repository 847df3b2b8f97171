/*
 * Fills OrderSettingFragment's mPresenter from a Provider, which is how the component's inject
 * call in onAttach sets it.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
  private final Provider<OrderSettingPresenter> mPresenterProvider;

  public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> mPresenterProvider) {
      return new OrderSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSettingFragment instance) {
    // A null fragment gets a NullPointerException with an explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on instance.
   */
  public static void injectMPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
