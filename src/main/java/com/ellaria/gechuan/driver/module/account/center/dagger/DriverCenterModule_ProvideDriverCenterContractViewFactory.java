/*
 * Adapts DriverCenterModule's provider method to a Factory: each get calls the module again and
 * throws a NullPointerException if the view it returns is null. create only wraps the module, so
 * the module must be non-null before get is first called.
 */
package com.ellaria.gechuan.driver.module.account.center.dagger;

import com.ellaria.gechuan.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
    private final DriverCenterModule module;

    public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
        this.module = module;
    }

    @Override
    public DriverCenterContract.View get() {
        return Preconditions.checkNotNull(module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
        return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
    }


}
