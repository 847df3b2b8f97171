/*
 * Dagger member injector for BillFragment. It fills the fragment's package-visible mPresenter
 * field from a provider, which is why that field cannot be private. injectMembers rejects a null
 * target with a NullPointerException, while the static injectMPresenter sets the same field
 * without that check.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  private final Provider<BillPresenter> mPresenterProvider;

  public BillFragment_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillFragment> create(Provider<BillPresenter> mPresenterProvider) {
    return new BillFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BillFragment instance, Provider<BillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
