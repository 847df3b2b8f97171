/*
 * Wraps PwdModifyModule.providePwdModifyContractView() as a Factory, so the component can pass the
 * view on to the presenter factory.
 */
package com.ellaria.gechuan.driver.module.account.modify.dagger;

import com.ellaria.gechuan.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory
    implements Factory<PwdModifyContract.View> {
  private final PwdModifyModule module;

  public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module) {
    this.module = module;
  }

  @Override
  public PwdModifyContract.View get() {
    // Each get() asks the module again. A null return becomes a NullPointerException with this
    // message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.providePwdModifyContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; the view is not read until get().
   */
  public static Factory<PwdModifyContract.View> create(PwdModifyModule module) {
    return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
  }
}
