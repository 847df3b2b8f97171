/*
 * Wires the home screen's presenter and fragment. build requires both a HomeModule and an
 * AppComponent, and initialize turns them into providers. Four providers fetch repositories and
 * the map manager from AppComponent on each get, and one supplies the module's view. These
 * providers feed the presenter factory, whose provider feeds the members injector that inject
 * applies to a HomeFragment.
 */
package com.ellaria.gechuan.driver.module.main.home.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.home.HomeContract;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.home.HomePresenter;
import com.ellaria.gechuan.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    private Provider<AMapManager> amapManagerProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<HomeContract.View> provideHomeContractViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: each provider must exist before it is passed to the presenter factory,
     * and the presenter provider before the fragment injector; reordering would pass null
     * providers.
     */
    private void initialize(final Builder builder) {
        this.provideHomeContractViewProvider =
                HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

        // Each AppComponent-backed factory keeps a reference to the component and asks it again on
        // every get, with no caching here. A null result throws NullPointerException carrying the
        // given message.
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.orderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.amapManagerProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.amapManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.configRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.homePresenterProvider =
                HomePresenter_Factory.create(
                        MembersInjectors.<HomePresenter>noOp(),
                        provideHomeContractViewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider,
                        amapManagerProvider,
                        configRepositoryProvider);

        // The fragment injector is built last because it takes the finished presenter provider.
        this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    }

    @Override
    public void inject(HomeFragment fragment) {
        // Delegates to the members injector built in initialize.
        homeFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private HomeModule homeModule;

        private Builder() {
        }

        /**
         * Both dependencies must be set first; a missing one throws IllegalStateException naming
         * its class.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder homeModule(HomeModule homeModule) {
            // Null is rejected at once with NullPointerException instead of being caught later in
            // build.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
