/*
 * Dagger members injector that fills DriverCenterFragment.mPresenter from a provider. Both the
 * instance method and the static helper call the provider once per injection.
 */
package com.ellaria.gechuan.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> mPresenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> mPresenterProvider) {
    return new DriverCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    // A null fragment fails fast with a clear message instead of a later field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for injecting just this field; unlike injectMembers it does not check the instance
   * for null.
   */
  public static void injectMPresenter(
      DriverCenterFragment instance, Provider<DriverCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
