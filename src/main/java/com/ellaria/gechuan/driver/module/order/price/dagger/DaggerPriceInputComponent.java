/*
 * Wires the price-input screen with the smallest graph of the four: the view from a
 * PriceInputModule, plus order and user repositories from an AppComponent. The Builder demands
 * both inputs. initialize then chains the providers into a PriceInputPresenter provider and a
 * PriceInputActivity members injector, and inject delegates to that injector.
 */
package com.ellaria.gechuan.driver.module.order.price.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.price.PriceInputActivity;
import com.ellaria.gechuan.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.price.PriceInputContract;
import com.ellaria.gechuan.driver.module.order.price.PriceInputPresenter;
import com.ellaria.gechuan.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
    private Provider<PriceInputContract.View> provideViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<PriceInputPresenter> priceInputPresenterProvider;
    private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

    /**
     * Only Builder.build calls this, after both inputs have been checked.
     */
    private DaggerPriceInputComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider is bound to the module instance held by the builder at construction
        // time.
        this.provideViewProvider = PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);
        // Both factories copy appComponent from the builder and query it on every get. A null from
        // the parent throws rather than being passed on.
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
        // Depends on the providers assigned above, so it has to stay after them. The presenter
        // receives only view, order and user, in that order, and the noOp injector means no fields
        // are set on it afterwards.
        this.priceInputPresenterProvider = PriceInputPresenter_Factory.create(
                MembersInjectors.<PriceInputPresenter>noOp(), provideViewProvider, orderRepositoryProvider, userRepositoryProvider);
        this.priceInputActivityMembersInjector =
                PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
    }

    @Override
    public void inject(PriceInputActivity mainActivity) {
        priceInputActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Without priceInputModule, build throws IllegalStateException naming PriceInputModule;
     * without appComponent, it throws naming AppComponent. The module is checked first.
     */
    public static final class Builder {
        private PriceInputModule priceInputModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PriceInputComponent build() {
            if (priceInputModule == null) {
                throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceInputComponent(this);
        }

        public Builder priceInputModule(PriceInputModule priceInputModule) {
            this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
