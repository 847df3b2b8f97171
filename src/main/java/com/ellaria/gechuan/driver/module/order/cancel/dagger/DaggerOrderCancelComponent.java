/*
 * Assembles the dependencies of OrderCancelActivity. The Builder collects an OrderCancelModule and
 * an AppComponent, and build checks that both are set. initialize then wires the providers in
 * order, so the presenter provider can take the view, user, order and map providers. The three
 * repository-style providers fetch their objects from AppComponent on each get. inject hands the
 * activity to a members injector backed by the presenter provider.
 */
package com.ellaria.gechuan.driver.module.order.cancel.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelActivity;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelContract;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelPresenter;
import com.ellaria.gechuan.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {

    private Provider<OrderCancelContract.View> provideViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<AMapManager> amapManagerProvider;

    private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

    private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already checked that both
     * builder fields are non-null before initialize reads them.
     */
    private DaggerOrderCancelComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The view enters the graph only through the module's provideView, so it is whatever view
        // object the module was constructed with.
        this.provideViewProvider = OrderCancelModule_ProvideViewFactory.create(builder.orderCancelModule);

        // Each get calls the captured AppComponent again instead of keeping a result here.
        // checkNotNull turns a null return into a NullPointerException with the given message. The
        // two factories below follow the same pattern.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.orderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.amapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(
                        appComponent.amapManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must run after the four providers above are assigned, because their current field values
        // are passed in; a provider still null at this point would be handed over as null. The
        // no-op members injector means nothing is injected into the presenter after construction.
        this.orderCancelPresenterProvider =
                OrderCancelPresenter_Factory.create(
                        MembersInjectors.<OrderCancelPresenter>noOp(),
                        provideViewProvider,
                        userRepositoryProvider,
                        orderRepositoryProvider,
                        amapManagerProvider);

        this.orderCancelActivityMembersInjector =
                OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
    }

    /**
     * Fills the activity's injected fields through the members injector built in initialize, which
     * draws the presenter from orderCancelPresenterProvider.
     */
    @Override
    public void inject(OrderCancelActivity orderCancelActivity) {
        orderCancelActivityMembersInjector.injectMembers(orderCancelActivity);
    }

    public static final class Builder {

        private OrderCancelModule orderCancelModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters reject null, so a field is null here only if its setter was never called.
         * That case fails with an IllegalStateException naming the missing type.
         */
        public OrderCancelComponent build() {
            if (orderCancelModule == null) {
                throw new IllegalStateException(OrderCancelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderCancelComponent(this);
        }

        public Builder orderCancelModule(OrderCancelModule orderCancelModule) {
            this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
