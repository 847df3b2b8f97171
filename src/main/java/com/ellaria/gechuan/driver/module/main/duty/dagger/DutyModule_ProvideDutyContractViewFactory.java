/*
 * Wraps a DutyModule as a Factory, so the module's view can be passed wherever a Provider of
 * DutyContract.View is expected.
 */
package com.ellaria.gechuan.driver.module.main.duty.dagger;

import com.ellaria.gechuan.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyModule_ProvideDutyContractViewFactory
        implements Factory<DutyContract.View> {
    private final DutyModule module;

    public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
        this.module = module;
    }

    @Override
    public DutyContract.View get() {
        // Calls the module on every get. A null view, including one given to the DutyModule
        // constructor, throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDutyContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DutyContract.View> create(DutyModule module) {
        return new DutyModule_ProvideDutyContractViewFactory(module);
    }
}
