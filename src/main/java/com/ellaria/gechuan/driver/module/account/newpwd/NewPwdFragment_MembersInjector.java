/*
 * Fills NewPwdFragment.mPresenter from a presenter provider, taking a new value from the provider
 * on every injection.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdFragment_MembersInjector implements MembersInjector<NewPwdFragment> {
  private final Provider<NewPwdPresenter> mPresenterProvider;

  public NewPwdFragment_MembersInjector(Provider<NewPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPwdFragment> create(Provider<NewPwdPresenter> mPresenterProvider) {
    return new NewPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPwdFragment instance) {
    // A null fragment is rejected before the provider is called, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that writes the same field but skips the null check.
   */
  public static void injectMPresenter(NewPwdFragment instance, Provider<NewPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
