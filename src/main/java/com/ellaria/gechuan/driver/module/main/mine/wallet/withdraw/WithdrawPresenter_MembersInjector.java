/*
 * Fills the mSP field of a WithdrawPresenter from an SP provider after construction;
 * WithdrawPresenter_Factory runs it on each presenter it builds, and DaggerWithdrawComponent backs
 * the provider with AppComponent.sp().
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawPresenter_MembersInjector implements MembersInjector<WithdrawPresenter> {
  private final Provider<SP> mSPProvider;

  public WithdrawPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<WithdrawPresenter> create(Provider<SP> mSPProvider) {
    return new WithdrawPresenter_MembersInjector(mSPProvider);
  }

  /**
   * A null instance is rejected with NullPointerException before the provider is touched;
   * otherwise each call takes a fresh value from the provider.
   */
  @Override
  public void injectMembers(WithdrawPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on instance.
   */
  public static void injectMSP(WithdrawPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
