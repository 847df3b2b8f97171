/*
 * Adapts WithdrawRecordModule to a Factory, so each get() returns the same view object the module
 * holds.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory
    implements Factory<WithdrawRecordContract.View> {
  private final WithdrawRecordModule module;

  public WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(
      WithdrawRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawRecordContract.View get() {
    // Throws NullPointerException with this message when the module's view is null, so a missing
    // view surfaces at injection time rather than at first use.
    return Preconditions.checkNotNull(
        module.provideWithdrawRecordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawRecordContract.View> create(WithdrawRecordModule module) {
    return new WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(module);
  }
}
