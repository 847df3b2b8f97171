/*
 * Injects a MergerOrderActivity by setting its mPresenter from the given provider, so that field
 * must be visible within this package.
 */
package com.ellaria.gechuan.driver.module.merger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergerOrderActivity_MembersInjector
    implements MembersInjector<MergerOrderActivity> {
  private final Provider<MergerOrderPresenter> mPresenterProvider;

  public MergerOrderActivity_MembersInjector(Provider<MergerOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MergerOrderActivity> create(
      Provider<MergerOrderPresenter> mPresenterProvider) {
    return new MergerOrderActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null activity with NullPointerException. Each call asks the provider again; with the
   * unscoped factory the component passes, injecting twice replaces the presenter with a new one.
   */
  @Override
  public void injectMembers(MergerOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
