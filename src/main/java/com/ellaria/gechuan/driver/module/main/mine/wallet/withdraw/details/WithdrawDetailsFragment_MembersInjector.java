/*
 * Sets a WithdrawDetailsFragment's mPresenter from a presenter provider, so the fragment gets its
 * presenter without constructing it; each call takes a new value from the provider.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsFragment_MembersInjector
    implements MembersInjector<WithdrawDetailsFragment> {
  private final Provider<WithdrawDetailsPresenter> mPresenterProvider;

  public WithdrawDetailsFragment_MembersInjector(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDetailsFragment> create(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    return new WithdrawDetailsFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A null fragment is rejected with NullPointerException before the provider is asked.
   */
  @Override
  public void injectMembers(WithdrawDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMPresenter(
      WithdrawDetailsFragment instance, Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
