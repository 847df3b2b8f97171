/*
 * Assigns a driver-info fragment's presenter from a provider. injectMembers throws on a null
 * fragment before it reads the provider, while the static injectMPresenter makes the same
 * assignment without that check.
 */
package com.ellaria.gechuan.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> mPresenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(
      Provider<DriverInfoPresenter> mPresenterProvider) {
    return new DriverInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so injecting the same fragment twice may give it a
    // different presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DriverInfoFragment instance, Provider<DriverInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
