/*
 * Adapts HelpCenterModule's provider method to the Provider interface. Each get asks the module
 * for its view again, and if the module returns null it throws a NullPointerException with the
 * message below, so a module built with a null view fails only at injection time.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.dragger;

import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory
    implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHelpCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }
}
