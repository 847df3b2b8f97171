package com.ellaria.gechuan.driver.module.account.center.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerDriverCenterComponent implements DriverCenterComponent {
    private DaggerDriverCenterComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DriverCenterContract.View view) {
        MembersInjectors.<DriverCenterContract.View>noOp().injectMembers(view);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public DriverCenterComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverCenterComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
            Preconditions.checkNotNull(driverCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
