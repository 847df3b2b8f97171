/*
 * Adapts AppModule.provideConfigApi to the Factory interface: each get() reads SP from spProvider,
 * gives it to the module and returns the ConfigApi built from it.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProvideConfigApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * No caching happens here. A null from the module is rejected with NullPointerException, and
     * DaggerAppComponent wraps this factory in DoubleCheck so the module method is called once.
     */
    @Override
    public ConfigApi get() {
        return Preconditions.checkNotNull(
                module.provideConfigApi(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigApi> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProvideConfigApiFactory(module, spProvider);
    }
}
