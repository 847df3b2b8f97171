/*
 * Adapts AppModule.providerDriverV2Api to the Factory interface: each get() obtains SP from
 * spProvider, passes it to the module and returns the DriverV2Api.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDriverV2ApiFactory implements Factory<DriverV2Api> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProviderDriverV2ApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * No instance is kept here. Null throws NullPointerException, and DaggerAppComponent memoizes
     * this factory with DoubleCheck, so the user, duty, config and carpool paths share one
     * DriverV2Api.
     */
    @Override
    public DriverV2Api get() {
        return Preconditions.checkNotNull(
                module.providerDriverV2Api(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverV2Api> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProviderDriverV2ApiFactory(module, spProvider);
    }
}
