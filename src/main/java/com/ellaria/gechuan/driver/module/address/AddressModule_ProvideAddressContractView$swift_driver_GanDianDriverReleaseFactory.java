/*
 * Turns AddressModule's view method into a Factory. It calls the module on every get() and rejects
 * a null result. DaggerAddressComponent creates it from the module held by its Builder.
 */
package com.ellaria.gechuan.driver.module.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideAddressContractView$swift_driver_GanDianDriverReleaseFactory
    implements Factory<AddressContract.View> {
  private final AddressModule module;

  public AddressModule_ProvideAddressContractView$swift_driver_GanDianDriverReleaseFactory(
      AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View get() {
    // The module method must not return null. If it does, a NullPointerException is thrown with
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideAddressContractView$swift_driver_GanDianDriverRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressContract.View>
      create(AddressModule module) {
    return new AddressModule_ProvideAddressContractView$swift_driver_GanDianDriverReleaseFactory(
        module);
  }
}
