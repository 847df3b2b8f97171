/*
 * Assigns HelpCenterFragment's mPresenter field from a Provider, taking a fresh value on each
 * injection; create and the constructor are equivalent ways to build one.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final Provider<HelpCenterPresenter> mPresenterProvider;

  public HelpCenterFragment_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCenterFragment> create(
      Provider<HelpCenterPresenter> mPresenterProvider) {
    return new HelpCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HelpCenterFragment instance,
      Provider<HelpCenterPresenter> mPresenterProvider) {
    // Unlike injectMembers, this static form does no null check on the instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
