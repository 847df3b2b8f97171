/*
 * Wires the price-select screen: PriceSelectActivity receives members backed by a
 * PriceSelectPresenter. The Builder collects a PriceSelectModule for the view and an AppComponent
 * for the order, user, map and config dependencies. initialize creates each provider once and
 * chains them into the presenter provider and the activity's members injector. The presenter
 * factory takes the map provider before the config provider, which is the reverse of the
 * price-check graph.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectContract;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectPresenter;
import com.ellaria.gechuan.driver.module.order.price.PriceSelectPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceSelectComponent implements PriceSelectComponent {
    /**
     * Filled by initialize during construction; inject relies on
     * priceSelectActivityMembersInjector being set.
     */
    private Provider<PriceSelectContract.View> provideViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AMapManager> amapManagerProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<PriceSelectPresenter> priceSelectPresenterProvider;
    private MembersInjector<PriceSelectActivity> priceSelectActivityMembersInjector;

    /**
     * Private; the Builder is the only way in, and it rejects missing inputs first.
     */
    private DaggerPriceSelectComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider draws on the module the builder holds; the module returns the view it
        // was built with.
        this.provideViewProvider = PriceSelectModule_ProvideViewFactory.create(builder.priceSelectModule);
        // Like the three factories after it, this stores its own copy of appComponent and calls
        // the parent accessor on each get. A null result throws.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.amapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must come after all five providers above, because their values are read at this point.
        // Parameter order matters: view, order, user, map, then config. Swapping the map and
        // config positions would not type-check against the presenter factory. The noOp injector
        // adds no post-construction field injection.
        this.priceSelectPresenterProvider = PriceSelectPresenter_Factory.create(
                MembersInjectors.<PriceSelectPresenter>noOp(), provideViewProvider, orderRepositoryProvider, userRepositoryProvider, amapManagerProvider, configRepositoryProvider);
        this.priceSelectActivityMembersInjector =
                PriceSelectActivity_MembersInjector.create(priceSelectPresenterProvider);
    }

    @Override
    public void inject(PriceSelectActivity mainActivity) {
        priceSelectActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Both inputs are mandatory. Setters reject null at once, and build reports the first missing
     * one by its canonical class name.
     */
    public static final class Builder {
        private PriceSelectModule priceSelectModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PriceSelectComponent build() {
            // The module is checked before the AppComponent, so if both are missing the message
            // names PriceSelectModule.
            if (priceSelectModule == null) {
                throw new IllegalStateException(PriceSelectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceSelectComponent(this);
        }

        public Builder priceSelectModule(PriceSelectModule priceSelectModule) {
            this.priceSelectModule = Preconditions.checkNotNull(priceSelectModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
