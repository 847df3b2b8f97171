/*
 * Assembles the objects that the ongoing-order fragment needs. The Builder requires an
 * OrderOngoingModule and an AppComponent, and build() then wires all providers once in initialize.
 * Five adapter factories read SP, AMapManager and the three repositories from the AppComponent,
 * and the module supplies the view. These feed the presenter factory, whose output goes to the
 * fragment's members injector, which inject(fragment) runs. No provider here caches, so each
 * injection builds a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.ongoing.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingContract;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingFragment;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingPresenter;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingPresenter_Factory;
import com.ellaria.gechuan.driver.module.order.ongoing.OrderOngoingPresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
    private MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector;

    private Provider<SP> spProvider;

    private Provider<OrderOngoingContract.View> provideViewProvider;

    private Provider<AMapManager> amapManagerProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<OrderOngoingPresenter> orderOngoingPresenterProvider;

    private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;

    private DaggerOrderOngoingComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The order of assignments matters. Each create() call receives the provider objects as they
     * are at that moment, so spProvider must exist before the presenter injector, and all five
     * inputs must exist before the presenter factory. Reordering would pass null into a factory.
     */
    private void initialize(final Builder builder) {

        // Each adapter copies builder.appComponent into its own field when created, so it does not
        // keep the Builder. Each get() calls the AppComponent again, and a null result fails with
        // NullPointerException.
        this.spProvider = new Factory<SP>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.orderOngoingPresenterMembersInjector = OrderOngoingPresenter_MembersInjector.create(spProvider);

        // The view provider is built from the module that was handed to the Builder.
        this.provideViewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.orderOngoingModule);

        this.amapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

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

        // The presenter factory is not wrapped in anything that keeps its result, so every get()
        // makes a new OrderOngoingPresenter. Example: injecting two fragments gives them two
        // different presenters.
        this.orderOngoingPresenterProvider = OrderOngoingPresenter_Factory.create(
                orderOngoingPresenterMembersInjector,
                provideViewProvider,
                amapManagerProvider,
                orderRepositoryProvider,
                userRepositoryProvider,
                configRepositoryProvider);

        // The fragment's injector draws its presenter from the provider above. That presenter
        // already has mSP set and its five constructor dependencies in place.
        this.orderOngoingFragmentMembersInjector = OrderOngoingFragment_MembersInjector.create(orderOngoingPresenterProvider);

    }

    @Override
    public void inject(OrderOngoingFragment fragment) {

        // Each call gets a newly built presenter through the members injector, even when the same
        // fragment is injected again.
        orderOngoingFragmentMembersInjector.injectMembers(fragment);

    }

    /**
     * Both setters reject null right away. build() also throws IllegalStateException, naming the
     * missing type, if either setter was never called.
     */
    public static final class Builder {
        private OrderOngoingModule orderOngoingModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public OrderOngoingComponent build() {
            if (orderOngoingModule == null) {
                throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderOngoingComponent(this);
        }

        public Builder orderOngoingModule(OrderOngoingModule orderOngoingModule) {
            this.orderOngoingModule = Preconditions.checkNotNull(orderOngoingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
