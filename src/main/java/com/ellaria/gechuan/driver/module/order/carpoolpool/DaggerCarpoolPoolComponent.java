/*
 * Wires the fragment's presenter. The module supplies the view, AppComponent supplies the
 * repository, and the presenter factory combines them for the fragment's members injector. The
 * Builder needs both the module and the AppComponent before build, and initialize creates every
 * provider once, when the component is constructed. Each inject call then asks the unscoped
 * presenter provider, so every injection gets a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolPoolComponent implements CarpoolPoolComponent {
  private Provider<CarpoolPoolContract.View> providePoolContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private MembersInjector<CarpoolPoolFragment> carpoolPoolFragmentMembersInjector;

  private Provider<CarpoolPoolPresenter> carpoolPoolPresenterProvider;

  private DaggerCarpoolPoolComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePoolContractViewProvider =
        CarpoolPoolModule_ProvidePoolContractViewFactory.create(builder.carpoolPoolModule);

    // The repository is fetched from AppComponent on every get rather than kept here, and a null
    // from carpoolRepository throws.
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

    // A no-op members injector is enough because the presenter receives all its dependencies
    // through its @Inject constructor.
    this.carpoolPoolPresenterProvider =
        CarpoolPoolPresenter_Factory.create(
            MembersInjectors.<CarpoolPoolPresenter>noOp(),
            providePoolContractViewProvider,
            carpoolRepositoryProvider);

    this.carpoolPoolFragmentMembersInjector =
        CarpoolPoolFragment_MembersInjector.create(carpoolPoolPresenterProvider);
  }

  @Override
  public void inject(CarpoolPoolFragment fragment) {
    carpoolPoolFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolPoolModule carpoolPoolModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolPoolComponent build() {
      // The setters reject null outright, so these checks fire only when a setter was never
      // called. For example, calling build after only appComponent throws an error naming
      // CarpoolPoolModule.
      if (carpoolPoolModule == null) {
        throw new IllegalStateException(CarpoolPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolPoolComponent(this);
    }

    public Builder carpoolPoolModule(CarpoolPoolModule carpoolPoolModule) {
      this.carpoolPoolModule = Preconditions.checkNotNull(carpoolPoolModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
