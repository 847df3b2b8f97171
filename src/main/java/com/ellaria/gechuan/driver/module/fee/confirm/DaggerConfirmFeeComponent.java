/*
 * Assembles the fee-confirmation screen. A Builder takes a ConfirmFeeModule and an AppComponent.
 * initialize builds one provider for the view from the module, and four that forward to the
 * AppComponent for AMapManager, CarpoolRepository, OrderRepository and ConfigRepository. These
 * feed ConfirmFeePresenter_Factory, and inject stores its result in ConfirmFeeActivity.mPresenter.
 * build checks both inputs before the constructor calls initialize, so every provider exists
 * before inject can run.
 */
package com.ellaria.gechuan.driver.module.fee.confirm;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmFeeComponent implements ConfirmFeeComponent {
  private Provider<AMapManager> amapManagerProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ConfirmFeeContract.View>
      provideConfirmationBillContractView$swift_driver_GanDianDriverReleaseProvider;

  private Provider<ConfirmFeePresenter> confirmFeePresenterProvider;

  private MembersInjector<ConfirmFeeActivity> confirmFeeActivityMembersInjector;

  private DaggerConfirmFeeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the presenter factory because create copies the current field
   * values. Assigning one after confirmFeePresenterProvider would hand the factory a null
   * provider, and the first inject would fail.
   */
  private void initialize(final Builder builder) {

    this.provideConfirmationBillContractView$swift_driver_GanDianDriverReleaseProvider =
        ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_GanDianDriverReleaseFactory
            .create(builder.confirmFeeModule);

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          // Holds the builder's AppComponent from this moment on. get calls amapManager on every
          // request and turns a null result into a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider keeps no instance of its own, so each get asks the AppComponent for
    // carpoolRepository again. The order and config providers below work the same way.
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(),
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

    // The arguments follow the ConfirmFeePresenter_Factory parameter list: view, AMapManager,
    // CarpoolRepository, OrderRepository, ConfigRepository. This differs from the field order
    // above.
    this.confirmFeePresenterProvider =
        ConfirmFeePresenter_Factory.create(
            MembersInjectors.<ConfirmFeePresenter>noOp(),
            provideConfirmationBillContractView$swift_driver_GanDianDriverReleaseProvider,
            amapManagerProvider,
            carpoolRepositoryProvider,
            orderRepositoryProvider,
            configRepositoryProvider);

    this.confirmFeeActivityMembersInjector =
        ConfirmFeeActivity_MembersInjector.create(confirmFeePresenterProvider);
  }

  /**
   * Each call builds a new presenter, so injecting the same activity twice replaces its mPresenter
   * with a second instance.
   */
  @Override
  public void inject(ConfirmFeeActivity confirmBillActivity) {
    confirmFeeActivityMembersInjector.injectMembers(confirmBillActivity);
  }

  public static final class Builder {
    private ConfirmFeeModule confirmFeeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input is set the error names ConfirmFeeModule.
     * Calling build again creates a second, independent component from the same inputs.
     */
    public ConfirmFeeComponent build() {
      if (confirmFeeModule == null) {
        throw new IllegalStateException(ConfirmFeeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmFeeComponent(this);
    }

    public Builder confirmFeeModule(ConfirmFeeModule confirmFeeModule) {
      // Null is rejected when the value is set, so build's checks only catch a setter that was
      // never called.
      this.confirmFeeModule = Preconditions.checkNotNull(confirmFeeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
