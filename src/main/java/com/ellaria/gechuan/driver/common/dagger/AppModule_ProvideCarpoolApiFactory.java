/*
 * Adapts AppModule.provideCarpoolApi to the Factory interface: each get() pulls SP from
 * spProvider, hands it to the module and returns the resulting CarpoolApi.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.CarpoolApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolApiFactory implements Factory<CarpoolApi> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProvideCarpoolApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * Nothing is cached here. A null from the module throws NullPointerException with the message
     * below, and DaggerAppComponent wraps this factory in DoubleCheck so the module method runs
     * once.
     */
    @Override
    public CarpoolApi get() {
        return Preconditions.checkNotNull(
                module.provideCarpoolApi(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CarpoolApi> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProvideCarpoolApiFactory(module, spProvider);
    }
}
