/*
 * Adapts AppModule.provideOrderApi to the Factory interface: each get() takes SP from spProvider,
 * passes it to the module and returns the OrderApi.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.OrderApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * This factory does not cache. A null result throws NullPointerException, and
     * DaggerAppComponent memoizes it with DoubleCheck, so every OrderRemoteSource receives the
     * same OrderApi.
     */
    @Override
    public OrderApi get() {
        return Preconditions.checkNotNull(
                module.provideOrderApi(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProvideOrderApiFactory(module, spProvider);
    }
}
