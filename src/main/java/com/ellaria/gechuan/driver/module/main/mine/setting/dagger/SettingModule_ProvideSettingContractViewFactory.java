/*
 * Adapts SettingModule's provider method to the Factory interface used by DaggerSettingComponent.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.dagger;

import com.ellaria.gechuan.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    this.module = module;
  }

  /**
   * Returns the view the module was constructed with. If that view was null, checkNotNull throws
   * here on every get() instead of passing null to the presenter.
   */
  @Override
  public SettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }
}
