/*
 * Builds the dependency graph that gives HeatMapFragment its presenter, using a HeatMapModule and
 * an AppComponent. The Builder requires both before build() creates the component. initialize then
 * chains providers: the module supplies the view, the AppComponent supplies the user and config
 * repositories, and all three feed the presenter factory. The presenter provider in turn feeds the
 * fragment members injector that inject() runs.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHeatMapComponent implements HeatMapComponent {
  private Provider<HeatMapContract.View> providerheatmapContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HeatMapPresenter> heatMapPresenterProvider;

  private MembersInjector<HeatMapFragment> heatMapFragmentMembersInjector;

  private DaggerHeatMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providerheatmapContractViewProvider = HeatMapModule_ProviderheatmapContractViewFactory.create(builder.heatMapModule);
    // Each get() asks the AppComponent again instead of caching here, and a null repository throws
    // NullPointerException with this message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must come after the three providers above are assigned, because it captures them as
    // they are now; the no-op injector means no fields are injected into the presenter after it is
    // created.
    this.heatMapPresenterProvider =
        HeatMapPresenter_Factory.create(
            MembersInjectors.<HeatMapPresenter>noOp(),
            providerheatmapContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);
    // The fragment injector depends on the presenter provider, so it is wired last.
    this.heatMapFragmentMembersInjector =
        HeatMapFragment_MembersInjector.create(heatMapPresenterProvider);
  }

  @Override
  public void inject(HeatMapFragment heatMapFragment) {
    heatMapFragmentMembersInjector.injectMembers(heatMapFragment);
  }

  public static final class Builder {
    private HeatMapModule heatMapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing dependency, so no component ever
     * exists with a null module or AppComponent.
     */
    public HeatMapComponent build() {
      if (heatMapModule == null) {
        throw new IllegalStateException(HeatMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeatMapComponent(this);
    }

    public Builder heatMapModule(HeatMapModule heatMapModule) {
      // A null argument throws right here rather than later at build().
      this.heatMapModule = Preconditions.checkNotNull(heatMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
