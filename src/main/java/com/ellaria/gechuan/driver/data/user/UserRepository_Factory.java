/*
 * Dagger factory that builds UserRepository from three providers for the local source, remote
 * source and SP. The providers are held at construction and queried only when get() runs, so each
 * get() constructs a new repository with the dependencies those providers supply at that moment.
 * create is a static shortcut for the constructor.
 */
package com.ellaria.gechuan.driver.data.user;

import com.ellaria.gechuan.driver.data.user.local.UserLocalSource;
import com.ellaria.gechuan.driver.data.user.remote.UserRemoteSource;
import com.ellaria.gechuan.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<UserLocalSource> localSourceProvider;

    private final Provider<UserRemoteSource> remoteSourceProvider;

    private final Provider<SP> spProvider;

    public UserRepository_Factory(
            Provider<UserLocalSource> localSourceProvider,
            Provider<UserRemoteSource> remoteSourceProvider,
            Provider<SP> spProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.spProvider = spProvider;
    }

    @Override
    public UserRepository get() {
        // Arguments are passed in the constructor's order: local source, remote source, then SP.
        return new UserRepository(localSourceProvider.get(), remoteSourceProvider.get(),
                spProvider.get());
    }

    /**
     * Returns the factory under the Factory interface type, matching how Dagger wires providers.
     */
    public static Factory<UserRepository> create(
            Provider<UserLocalSource> localSourceProvider,
            Provider<UserRemoteSource> remoteSourceProvider,
            Provider<SP> spProvider) {
        return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
    }
}
