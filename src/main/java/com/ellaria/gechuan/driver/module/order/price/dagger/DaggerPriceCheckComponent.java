/*
 * Builds the dependency graph for the price-check screen. The Builder collects a PriceCheckModule
 * and an AppComponent. The private constructor wires every provider once, and inject hands a
 * PriceCheckActivity its members. The view comes from the module. The order, user, config and map
 * dependencies are fetched from the AppComponent whenever a provider's get runs. Those five
 * providers feed the presenter provider, and the presenter provider feeds the activity's members
 * injector.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckContract;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckPresenter;
import com.ellaria.gechuan.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
    /**
     * All of these are assigned once in initialize and not reassigned, so they are ready before
     * any inject call can happen.
     */
    private Provider<PriceCheckContract.View> provideViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<AMapManager> amapManagerProvider;
    private Provider<PriceCheckPresenter> priceCheckPresenterProvider;
    private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

    /**
     * Private, so an instance exists only after Builder.build has confirmed that both inputs are
     * present.
     */
    private DaggerPriceCheckComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view comes from the module's provideView, which returns the view that was passed to
        // the module's constructor.
        this.provideViewProvider = PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);
        // Each AppComponent-backed factory copies the builder's appComponent into its own field,
        // so it holds no reference to the builder. Its get asks the parent component on every call
        // and throws if the parent returns null.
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
        this.amapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must run after the four factories above, because their current field values are
        // passed in here; moving it earlier would hand the presenter factory nulls. With the noOp
        // injector, the presenter gets no field injection after it is constructed. The argument
        // order is view, order, user, config, map.
        this.priceCheckPresenterProvider = PriceCheckPresenter_Factory.create(
                MembersInjectors.<PriceCheckPresenter>noOp(), provideViewProvider, orderRepositoryProvider, userRepositoryProvider, configRepositoryProvider, amapManagerProvider);
        this.priceCheckActivityMembersInjector =
                PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
    }

    @Override
    public void inject(PriceCheckActivity mainActivity) {
        priceCheckActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Both setters must be called before build. Each setter rejects null at once, and calling one
     * twice keeps the last value.
     */
    public static final class Builder {
        private PriceCheckModule priceCheckModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PriceCheckComponent build() {
            // For example, builder().appComponent(c).build() without a module throws
            // IllegalStateException, and the message starts with PriceCheckModule's fully
            // qualified name.
            if (priceCheckModule == null) {
                throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceCheckComponent(this);
        }

        public Builder priceCheckModule(PriceCheckModule priceCheckModule) {
            this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
