/*
 * Assigns a presenter taken from the given provider to WithdrawRecordFragment's injected field.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordFragment_MembersInjector
    implements MembersInjector<WithdrawRecordFragment> {
  private final Provider<WithdrawRecordPresenter> mPresenterProvider;

  public WithdrawRecordFragment_MembersInjector(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawRecordFragment> create(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    return new WithdrawRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordFragment instance) {
    // Rejects a null fragment with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so the fragment receives whatever instance the provider returns
    // at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the same field on one instance directly, without the null check in injectMembers; each
   * call asks the provider again.
   */
  public static void injectMPresenter(
      WithdrawRecordFragment instance, Provider<WithdrawRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
