/*
 * Dagger factory for DutyRemoteSource that keeps the two API providers and asks each for an
 * instance on every get(). Whether the APIs are shared between sources therefore depends on how
 * those providers are scoped. create simply wraps the two providers in a new factory.
 */
package com.ellaria.gechuan.driver.data.duty.remote;

import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
    private final Provider<DriverApi> driverApiProvider;

    private final Provider<DriverV2Api> driverV2ApiProvider;

    public DutyRemoteSource_Factory(Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
        this.driverApiProvider = driverApiProvider;
        this.driverV2ApiProvider = driverV2ApiProvider;
    }

    @Override
    public DutyRemoteSource get() {
        // Providers are resolved here rather than in the constructor, so no API instance is
        // requested until get() is called.
        return new DutyRemoteSource(driverApiProvider.get(), driverV2ApiProvider.get());
    }

    public static Factory<DutyRemoteSource> create(Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
        return new DutyRemoteSource_Factory(driverApiProvider, driverV2ApiProvider);
    }
}
