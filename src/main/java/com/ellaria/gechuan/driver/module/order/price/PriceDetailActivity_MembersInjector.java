/*
 * Sets PriceDetailActivity.mPresenter from a provider, taking a new value from the provider on
 * each injection. injectMembers throws NullPointerException for a null activity. The static
 * injectMPresenter does the same assignment without that check.
 */
package com.ellaria.gechuan.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector
    implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> mPresenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> mPresenterProvider) {
    return new PriceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PriceDetailActivity instance, Provider<PriceDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
