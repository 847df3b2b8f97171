/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers rejects a null instance with
 * NullPointerException and otherwise assigns a value from get(); the static injectMPresenter does
 * the same assignment without the null check.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawFragment_MembersInjector implements MembersInjector<WithdrawFragment> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public WithdrawFragment_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawFragment> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    return new WithdrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider; whether it is a new instance depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawFragment instance, Provider<WithdrawPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
