/*
 * Wires the price-detail screen: PriceDetailActivity receives members built from a
 * PriceDetailPresenter. The Builder requires a PriceDetailModule, which supplies the view, and an
 * AppComponent, which supplies the order, user and config repositories on each request. Providers
 * are created once, in dependency order, inside initialize. After that, each inject call only runs
 * the stored members injector.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailContract;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailPresenter;
import com.ellaria.gechuan.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
    private Provider<PriceDetailContract.View> provideViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<PriceDetailPresenter> priceDetailPresenterProvider;
    private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;

    /**
     * Reached only through Builder.build, so initialize always sees a non-null module and
     * appComponent.
     */
    private DaggerPriceDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider reads the view that was handed to the PriceDetailModule constructor.
        this.provideViewProvider = PriceDetailModule_ProvideViewFactory.create(builder.priceDetailModule);
        // Each factory keeps its own copy of the AppComponent. Every get calls the parent accessor
        // again and throws if the parent returns null.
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
        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Created last because it receives the three repository providers and the view provider as
        // they stand now; earlier they would still be null. No AMapManager is passed here, unlike
        // the price-check graph. The argument order is view, order, user, config.
        this.priceDetailPresenterProvider = PriceDetailPresenter_Factory.create(
                MembersInjectors.<PriceDetailPresenter>noOp(), provideViewProvider, orderRepositoryProvider, userRepositoryProvider, configRepositoryProvider);
        this.priceDetailActivityMembersInjector =
                PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
    }

    @Override
    public void inject(PriceDetailActivity mainActivity) {
        priceDetailActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Setters check for null immediately. build checks that each one was called and reports the
     * first missing input by its canonical class name.
     */
    public static final class Builder {
        private PriceDetailModule priceDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PriceDetailComponent build() {
            if (priceDetailModule == null) {
                throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceDetailComponent(this);
        }

        /**
         * Passing null here throws straight away, before build is reached.
         */
        public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
            this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
