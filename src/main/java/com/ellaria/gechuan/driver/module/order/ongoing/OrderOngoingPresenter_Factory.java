/*
 * Builds a new OrderOngoingPresenter on every get(). It takes one object from each of five
 * providers, in the order view, map manager, order repository, user repository and config
 * repository, and passes them to the presenter's constructor. It then runs the members injector on
 * the new presenter to fill the fields the constructor does not take, and returns it. Nothing is
 * cached here, so two calls give two separate presenters, each with fresh get() results from its
 * providers. create() is the static entry point the component uses to build this factory.
 */
package com.ellaria.gechuan.driver.module.order.ongoing;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
    /**
     * Fills the presenter's remaining fields after the constructor has run. It must not be null,
     * or injection fails.
     */
    private final MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector;
    private final Provider<OrderOngoingContract.View> viewProvider;
    private final Provider<AMapManager> aMapManagerProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public OrderOngoingPresenter_Factory(MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector, Provider<OrderOngoingContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        this.orderOngoingPresenterMembersInjector = orderOngoingPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.aMapManagerProvider = aMapManagerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public OrderOngoingPresenter get() {
        // injectMembers runs the injector and returns the same instance. The argument order must
        // match OrderOngoingPresenter's constructor parameters exactly.
        return MembersInjectors.injectMembers(orderOngoingPresenterMembersInjector, new OrderOngoingPresenter(viewProvider.get(), aMapManagerProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
    }

    /**
     * Same as calling the constructor; it only hides the concrete type behind Factory.
     */
    public static Factory<OrderOngoingPresenter> create(MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector, Provider<OrderOngoingContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        return new OrderOngoingPresenter_Factory(orderOngoingPresenterMembersInjector, viewProvider, aMapManagerProvider, orderRepositoryProvider, userRepositoryProvider, configRepositoryProvider);
    }
}
