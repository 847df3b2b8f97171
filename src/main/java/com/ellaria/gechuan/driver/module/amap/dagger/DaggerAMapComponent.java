/*
 * Implements AMapComponent by wiring providers once at construction. The module supplies the view
 * and AppComponent supplies AMapManager. Both feed the AMapPresenter provider, and that provider
 * feeds the fragment's members injector. The Builder must receive both the module and the
 * AppComponent before build, otherwise build throws. Each inject call reuses the same provider
 * chain.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.module.amap.AMapContract;
import com.ellaria.gechuan.driver.module.amap.AMapFragment;
import com.ellaria.gechuan.driver.module.amap.AMapFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.amap.AMapPresenter;
import com.ellaria.gechuan.driver.module.amap.AMapPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapComponent implements AMapComponent {
  private Provider<AMapContract.View> provideViewProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<AMapPresenter> aMapPresenterProvider;

  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  private DaggerAMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Bound to the module object the builder holds at construction time.
    this.provideViewProvider = AMapModule_ProvideViewFactory.create(builder.aMapModule);

    // Delegates to AppComponent on every get and rejects a null result with a
    // NullPointerException, since the binding is not nullable.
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

    // The no-op members injector means the presenter receives only constructor arguments, in this
    // order: view, then manager.
    this.aMapPresenterProvider =
        AMapPresenter_Factory.create(
            MembersInjectors.<AMapPresenter>noOp(), provideViewProvider, amapManagerProvider);

    this.aMapFragmentMembersInjector = AMapFragment_MembersInjector.create(aMapPresenterProvider);
  }

  @Override
  public void inject(AMapFragment instance) {
    aMapFragmentMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private AMapModule aMapModule;

    private AppComponent appComponent;

    private Builder() {}

    public AMapComponent build() {
      // Both dependencies are required. For example, calling build after only aMapModule(...)
      // throws IllegalStateException naming AppComponent.
      if (aMapModule == null) {
        throw new IllegalStateException(AMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapComponent(this);
    }

    public Builder aMapModule(AMapModule aMapModule) {
      this.aMapModule = Preconditions.checkNotNull(aMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
