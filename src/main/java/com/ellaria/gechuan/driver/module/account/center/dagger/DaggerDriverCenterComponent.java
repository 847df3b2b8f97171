/*
 * Builds the dependency graph for the driver center screen and injects a DriverCenterFragment with
 * its presenter. A caller must set both a DriverCenterModule and an AppComponent on the Builder
 * before build. The constructor then wires the providers once, in an order where each provider
 * exists before the one that consumes it. The view comes from the module and the user repository
 * from the AppComponent, and the presenter factory combines the two. inject hands the fragment to
 * a members injector built over that presenter factory.
 */
package com.ellaria.gechuan.driver.module.account.center.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterContract;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterFragment;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterPresenter;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverCenterComponent implements DriverCenterComponent {
    private Provider<DriverCenterContract.View> provideDriverCenterContractViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DriverCenterPresenter> driverCenterPresenterProvider;

    private MembersInjector<DriverCenterFragment> driverCenterFragmentMembersInjector;

    private DaggerDriverCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: the view and repository providers must be assigned before
     * DriverCenterPresenter_Factory.create reads them, and the presenter provider must exist
     * before the fragment injector is built from it.
     */
    private void initialize(final Builder builder) {
        this.provideDriverCenterContractViewProvider =
                DriverCenterModule_ProvideDriverCenterContractViewFactory.create(builder.driverCenterModule);

        // Asks the AppComponent for the repository on every get and throws a NullPointerException
        // if it returns null, so null never reaches the presenter.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // A no-op members injector is passed, so any field injection this factory applies to the
        // presenter does nothing.
        this.driverCenterPresenterProvider = DriverCenterPresenter_Factory.create(
                MembersInjectors.<DriverCenterPresenter>noOp(),
                provideDriverCenterContractViewProvider,
                userRepositoryProvider);

        this.driverCenterFragmentMembersInjector =
                DriverCenterFragment_MembersInjector.create(driverCenterPresenterProvider);
    }

    @Override
    public void inject(DriverCenterFragment fragment) {
        driverCenterFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private DriverCenterModule driverCenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing type, so an incomplete
         * builder never yields a component whose providers hold null.
         */
        public DriverCenterComponent build() {
            if (driverCenterModule == null) {
                throw new IllegalStateException(DriverCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverCenterComponent(this);
        }

        public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
            this.driverCenterModule = Preconditions.checkNotNull(driverCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
