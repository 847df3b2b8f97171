/*
 * Exposes a PrivacyModule's view-providing method as a Factory. Each get call asks the module
 * again rather than reusing an earlier result. If the module returns null, get throws a
 * NullPointerException with a message, because this binding is not declared nullable.
 */
package com.ellaria.gechuan.driver.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyModule_ProvidePrivacyContractView$swift_driver_GanDianDriverReleaseFactory implements Factory<PrivacyContract.View> {
  private final PrivacyModule module;

  public PrivacyModule_ProvidePrivacyContractView$swift_driver_GanDianDriverReleaseFactory(
      PrivacyModule module) {
    this.module = module;
  }

  @Override
  public PrivacyContract.View get() {
    return Preconditions.checkNotNull(module.providePrivacyContractView$swift_driver_GanDianDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivacyContract.View> create(PrivacyModule module) {
    return new PrivacyModule_ProvidePrivacyContractView$swift_driver_GanDianDriverReleaseFactory(module);
  }
}
