/*
 * Adapts AppModule.provideSP to the Factory interface: each get() fetches the Context from
 * contextProvider, passes it to the module and returns the SP.
 */
package com.ellaria.gechuan.driver.common.dagger;

import android.content.Context;

import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * This factory keeps no state. Null throws NullPointerException, and DaggerAppComponent wraps
     * it in DoubleCheck, so every API, source and screen shares one SP.
     */
    @Override
    public SP get() {
        return Preconditions.checkNotNull(
                module.provideSP(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideSPFactory(module, contextProvider);
    }
}
