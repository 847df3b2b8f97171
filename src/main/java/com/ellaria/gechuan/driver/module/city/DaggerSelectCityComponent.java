/*
 * Wires the city-selection screen together. A Builder collects a SelectCityModule and an
 * AppComponent. initialize then chains providers so the module supplies the view, the AppComponent
 * supplies ConfigRepository and AMapManager, and SelectCityPresenter_Factory builds a presenter
 * from all three. inject hands an activity to SelectCityActivity_MembersInjector, which asks that
 * chain for a new presenter and stores it in the activity's mPresenter field. build requires both
 * inputs, and the constructor runs initialize before inject can be called.
 */
package com.ellaria.gechuan.driver.module.city;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<AMapManager> amapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SelectCityContract.View> provideSelectCityContractView$swift_driver_GanDianDriverReleaseProvider;

  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  private MembersInjector<SelectCityActivity> selectCityActivityMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. SelectCityPresenter_Factory.create copies the provider field values at the
   * moment it is called, so a provider assigned after it would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.provideSelectCityContractView$swift_driver_GanDianDriverReleaseProvider =
        SelectCityModule_ProvideSelectCityContractView$swift_driver_GanDianDriverReleaseFactory
            .create(builder.selectCityModule);

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          // Captures the builder's AppComponent when the provider is created. get asks the
          // AppComponent on every call and turns a null result into a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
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

    // The no-op members injector means the presenter gets all its dependencies through its
    // constructor, and nothing is set on it afterwards.
    this.selectCityPresenterProvider =
        SelectCityPresenter_Factory.create(
            MembersInjectors.<SelectCityPresenter>noOp(),
            provideSelectCityContractView$swift_driver_GanDianDriverReleaseProvider,
            configRepositoryProvider,
            amapManagerProvider);

    this.selectCityActivityMembersInjector =
        SelectCityActivity_MembersInjector.create(selectCityPresenterProvider);
  }

  @Override
  public void inject(SelectCityActivity activity) {
    selectCityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input is set the error names SelectCityModule.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(
            SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      // Null is rejected here when the value is set, so build's checks only catch a setter that
      // was never called.
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
