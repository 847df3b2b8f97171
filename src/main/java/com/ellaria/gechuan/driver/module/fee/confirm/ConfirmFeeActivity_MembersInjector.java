/*
 * Sets a ConfirmFeeActivity's mPresenter from the presenter provider each time injectMembers runs,
 * following the same steps as the city-screen injector.
 */
package com.ellaria.gechuan.driver.module.fee.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFeeActivity_MembersInjector
    implements MembersInjector<ConfirmFeeActivity> {
  private final Provider<ConfirmFeePresenter> mPresenterProvider;

  public ConfirmFeeActivity_MembersInjector(Provider<ConfirmFeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmFeeActivity> create(
      Provider<ConfirmFeePresenter> mPresenterProvider) {
    return new ConfirmFeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmFeeActivity instance) {
    // A null activity is rejected before the provider is called, so no ConfirmFeePresenter is
    // built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
