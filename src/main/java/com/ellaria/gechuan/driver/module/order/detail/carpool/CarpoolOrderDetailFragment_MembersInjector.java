/*
 * Fills the fragment's mPresenter field from a Provider of CarpoolOrderDetailPresenter. It can do
 * this through an injector built by create, or through the static injectMPresenter helper, which
 * takes the provider directly.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolOrderDetailFragment_MembersInjector implements MembersInjector<CarpoolOrderDetailFragment> {
  private final Provider<CarpoolOrderDetailPresenter> mPresenterProvider;

  public CarpoolOrderDetailFragment_MembersInjector(
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarpoolOrderDetailFragment> create(
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    return new CarpoolOrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolOrderDetailFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(CarpoolOrderDetailFragment instance,
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
