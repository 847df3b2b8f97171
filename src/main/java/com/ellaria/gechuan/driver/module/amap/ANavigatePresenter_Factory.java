/*
 * Builds an ANavigatePresenter each time get is called. It asks the three providers for the view,
 * the user repository and the map manager, constructs the presenter with them, then passes it
 * through the members injector before returning it. Nothing is cached here, so every get produces
 * a new presenter and one provider call per dependency. create is a static shortcut to the
 * constructor with the same four arguments.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
    private final MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector;
    private final Provider<ANavigateContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AMapManager> aMapManagerProvider;

    public ANavigatePresenter_Factory(
            MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
            Provider<ANavigateContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        this.aNavigatePresenterMembersInjector = aNavigatePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    @Override
    public ANavigatePresenter get() {
        // The arguments go in view, repository, map manager order, matching ANavigatePresenter's
        // constructor. The injector runs only after construction, so it always receives a complete
        // object.
        return MembersInjectors.injectMembers(
                aNavigatePresenterMembersInjector,
                new ANavigatePresenter(
                        viewProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get()));
    }

    /**
     * Returns the result typed as Factory, so callers depend only on that interface.
     */
    public static Factory<ANavigatePresenter> create(
            MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
            Provider<ANavigateContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        return new ANavigatePresenter_Factory(
                aNavigatePresenterMembersInjector,
                viewProvider,
                userRepositoryProvider,
                aMapManagerProvider);
    }
}
