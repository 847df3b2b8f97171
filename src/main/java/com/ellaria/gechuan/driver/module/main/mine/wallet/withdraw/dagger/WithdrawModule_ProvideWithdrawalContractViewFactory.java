/*
 * Adapts WithdrawModule's view method to a Factory so DaggerWithdrawComponent can pass it to
 * WithdrawPresenter_Factory; each get calls the module again and so returns the same stored view.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawModule_ProvideWithdrawalContractViewFactory implements Factory<WithdrawContract.View> {
  private final WithdrawModule module;

  public WithdrawModule_ProvideWithdrawalContractViewFactory(WithdrawModule module) {
    this.module = module;
  }

  /**
   * A null view from the module becomes a NullPointerException with this message instead of
   * reaching the presenter.
   */
  @Override
  public WithdrawContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWithdrawalContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawContract.View> create(WithdrawModule module) {
    return new WithdrawModule_ProvideWithdrawalContractViewFactory(module);
  }
}
