/*
 * Adapts AppModule.provideDriverApi to the Factory interface: each get() obtains SP from
 * spProvider, passes it to the module and returns that DriverApi.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * Nothing is stored here. Null from the module throws NullPointerException, and
     * DaggerAppComponent wraps this factory in DoubleCheck, so users and duty code share one
     * DriverApi.
     */
    @Override
    public DriverApi get() {
        return Preconditions.checkNotNull(
                module.provideDriverApi(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProvideDriverApiFactory(module, spProvider);
    }
}
