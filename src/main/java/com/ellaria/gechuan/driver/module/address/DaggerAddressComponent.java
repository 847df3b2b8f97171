/*
 * Implements AddressComponent for AddressActivity. In initialize, the view comes from
 * AddressModule, the duty repository and map manager come from AppComponent through factories that
 * reject null, and AddressPresenter_Factory combines all three. The activity's members injector
 * draws its presenter from that factory, and inject() only forwards to that injector. The Builder
 * must receive both the module and the AppComponent before build().
 */
package com.ellaria.gechuan.driver.module.address;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressComponent implements AddressComponent {
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<AddressContract.View>
      provideAddressContractView$swift_driver_GanDianDriverReleaseProvider;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider is created first, but only the presenter factory below depends on it, so
    // the order among these first three providers does not matter.
    this.provideAddressContractView$swift_driver_GanDianDriverReleaseProvider =
        AddressModule_ProvideAddressContractView$swift_driver_GanDianDriverReleaseFactory.create(
            builder.addressModule);

    // This calls dutyRepository() on the AppComponent each time. A null result throws a
    // NullPointerException with the message shown.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This works the same way for amapManager(): one AppComponent call per get(), with null
    // rejected.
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

    // The constructor arguments are passed in view, duty repository, map manager order, matching
    // AddressPresenter_Factory's parameters.
    this.addressPresenterProvider =
        AddressPresenter_Factory.create(
            MembersInjectors.<AddressPresenter>noOp(),
            provideAddressContractView$swift_driver_GanDianDriverReleaseProvider,
            dutyRepositoryProvider,
            amapManagerProvider);

    this.addressActivityMembersInjector =
        AddressActivity_MembersInjector.create(addressPresenterProvider);
  }

  @Override
  public void inject(AddressActivity activity) {
    addressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressModule addressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both values are checked only at build time, and a missing one throws IllegalStateException
     * naming its class.
     */
    public AddressComponent build() {
      if (addressModule == null) {
        throw new IllegalStateException(
            AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    /**
     * A null module is rejected here by checkNotNull, so build() only needs to detect a setter
     * that was never called.
     */
    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
