/*
 * Supplies the navigation view by calling the module's provider method on every get. A null result
 * is turned into a NullPointerException carrying the message shown, so null never reaches the
 * presenter factory that consumes this provider.
 */
package com.ellaria.gechuan.map.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigationContractView$yungu_map_releaseFactory implements Factory<NavigationContract.View> {
    private final NavigationModule module;

    public NavigationModule_ProvideNavigationContractView$yungu_map_releaseFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public NavigationContract.View get() {
        return Preconditions.checkNotNull(
                module.provideNavigationContractView$yungu_map_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static factory is what the component's initialize uses to wrap its builder's module.
     */
    public static Factory<NavigationContract.View> create(NavigationModule module) {
        return new NavigationModule_ProvideNavigationContractView$yungu_map_releaseFactory(module);
    }
}
