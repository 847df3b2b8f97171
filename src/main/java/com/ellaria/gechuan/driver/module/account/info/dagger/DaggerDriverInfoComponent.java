package com.ellaria.gechuan.driver.module.account.info.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoContract.View view) {
    MembersInjectors.<DriverInfoContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     * method is a no-op.
     */
    @Deprecated
    public Builder driverInfoMoudle(DriverInfoMoudle driverInfoMoudle) {
      Preconditions.checkNotNull(driverInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
