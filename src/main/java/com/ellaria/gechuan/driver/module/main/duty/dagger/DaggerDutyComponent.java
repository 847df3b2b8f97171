/*
 * Builds the object graph that injects a DutyFragment. The Builder collects a DutyModule, which
 * supplies the fragment's view, and an AppComponent, which supplies the duty, order, user and
 * config repositories and the map manager. build refuses to proceed unless both are set.
 * initialize wires one provider per dependency, passes them to the presenter factory, and wraps
 * that in a members injector used by inject. No AppComponent method is called while the component
 * is built; the anonymous factories call it only from their get().
 */
package com.ellaria.gechuan.driver.module.main.duty.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.duty.DutyContract;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;
import com.ellaria.gechuan.driver.module.main.duty.DutyFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.duty.DutyPresenter;
import com.ellaria.gechuan.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDutyComponent implements DutyComponent {

    private Provider<DutyPresenter> dutyPresenterProvider;
    private Provider<DutyContract.View> provideDutyContractViewProvider;
    private MembersInjector<DutyFragment> dutyFragmentMembersInjector;
    /**
     * These five forward to AppComponent on each get() call and keep no result of their own.
     */
    private Provider<DutyRepository> dutyRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AMapManager> amapManagerProvider;
    private Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Private, so the only way in is Builder.build, which has already checked that dutyModule and
     * appComponent are both non-null.
     */
    private DaggerDutyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is read by a later create call. Creating dutyPresenterProvider
     * before the five repository providers would hand null providers to the presenter factory, and
     * the members injector likewise needs dutyPresenterProvider set first.
     */
    private void initialize(final Builder builder) {

        this.provideDutyContractViewProvider =
                DutyModule_ProvideDutyContractViewFactory.create(builder.dutyModule);
        this.dutyRepositoryProvider =
                new Factory<DutyRepository>() {
                    // Copies appComponent from the builder once, when this factory is created, so
                    // setting the builder again after build does not change this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DutyRepository get() {
                        // A null from the AppComponent method throws NullPointerException here
                        // with this message instead of reaching the presenter.
                        return Preconditions.checkNotNull(
                                appComponent.dutyRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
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
        // The no-op members injector means no field injection is done on the created presenter.
        // Its six inputs are passed in this order: view, duty, order, user, map manager, config.
        this.dutyPresenterProvider =
                DutyPresenter_Factory.create(
                        MembersInjectors.<DutyPresenter>noOp(),
                        provideDutyContractViewProvider,
                        dutyRepositoryProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider,
                        amapManagerProvider,
                        configRepositoryProvider);
        this.dutyFragmentMembersInjector =
                DutyFragment_MembersInjector.create(dutyPresenterProvider);
    }

    @Override
    public void inject(DutyFragment fragment) {
        dutyFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each setter returns the builder so calls can be chained, and a second call to the same
     * setter replaces the earlier value.
     */
    public static final class Builder {
        private DutyModule dutyModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public DutyComponent build() {
            // Neither input has a default, so a missing one fails here with IllegalStateException.
            // For example, setting only dutyModule throws with AppComponent's canonical class name
            // followed by " must be set".
            if (dutyModule == null) {
                throw new IllegalStateException(
                        DutyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDutyComponent(this);
        }

        public Builder dutyModule(DutyModule dutyModule) {
            // Rejects null at once with NullPointerException, so the checks in build only catch a
            // setter that was never called.
            this.dutyModule = Preconditions.checkNotNull(dutyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
