/*
 * Sets the mPresenter field of a FeeDetailsActivity from a presenter provider. The provider's get
 * is called once per injectMembers call, so injecting the same activity twice overwrites
 * mPresenter.
 */
package com.ellaria.gechuan.driver.module.fee.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeDetailsActivity_MembersInjector
    implements MembersInjector<FeeDetailsActivity> {
  private final Provider<FeeDetailsPresenter> mPresenterProvider;

  public FeeDetailsActivity_MembersInjector(Provider<FeeDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeeDetailsActivity> create(
      Provider<FeeDetailsPresenter> mPresenterProvider) {
    return new FeeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeeDetailsActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
