/*
 * Fills the fragment's presenter field from a Provider, so each injection stores a fresh get()
 * result. The static injectMPresenter makes the same assignment for a given instance but has no
 * null check.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolOrderListFragment_MembersInjector
    implements MembersInjector<CarpoolOrderListFragment> {
  private final Provider<CarpoolOrderListPresenter> mPresenterProvider;

  public CarpoolOrderListFragment_MembersInjector(
      Provider<CarpoolOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarpoolOrderListFragment> create(
      Provider<CarpoolOrderListPresenter> mPresenterProvider) {
    return new CarpoolOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolOrderListFragment instance) {
    // A null fragment is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CarpoolOrderListFragment instance, Provider<CarpoolOrderListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
