/*
 * Adapts AppModule.provideCommonApi to the Factory interface: each get() fetches SP from
 * spProvider, passes it to the module and returns that CommonApi.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.api.CommonApi;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory implements Factory<CommonApi> {
    private final AppModule module;

    private final Provider<SP> spProvider;

    public AppModule_ProvideCommonApiFactory(AppModule module, Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    /**
     * This factory keeps no instance. A null result throws NullPointerException, and
     * DaggerAppComponent memoizes the factory with DoubleCheck so one CommonApi serves the whole
     * component.
     */
    @Override
    public CommonApi get() {
        return Preconditions.checkNotNull(
                module.provideCommonApi(spProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommonApi> create(AppModule module, Provider<SP> spProvider) {
        return new AppModule_ProvideCommonApiFactory(module, spProvider);
    }
}
