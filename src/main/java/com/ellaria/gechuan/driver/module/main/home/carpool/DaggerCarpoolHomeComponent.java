/*
 * Wires the carpool home screen's dependencies and injects them into CarpoolHomeFragment. The
 * Builder collects a CarpoolHomeModule and an AppComponent, and the constructor builds the
 * providers in dependency order: the view from the module, the two repositories and the map
 * manager from AppComponent, the presenter factory from those four, then the fragment injector
 * from the presenter provider. inject(fragment) then runs the fragment through that chain.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolHomeComponent implements CarpoolHomeComponent {
  private MembersInjector<CarpoolHomeFragment> carpoolHomeFragmentMembersInjector;

  private Provider<CarpoolHomeContract.View> provideHomeContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<CarpoolHomePresenter> carpoolHomePresenterProvider;

  private DaggerCarpoolHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the current field values; moving the presenter
   * or fragment lines above the providers they use would hand them null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHomeContractViewProvider =
        CarpoolHomeModule_ProvideHomeContractViewFactory.create(builder.carpoolHomeModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured from the builder when this factory is made; each get() asks AppComponent
          // again with no caching, and a null result throws a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolHomePresenterProvider =
        CarpoolHomePresenter_Factory.create(
            MembersInjectors.<CarpoolHomePresenter>noOp(),
            provideHomeContractViewProvider,
            userRepositoryProvider,
            carpoolRepositoryProvider,
            amapManagerProvider);

    this.carpoolHomeFragmentMembersInjector =
        CarpoolHomeFragment_MembersInjector.create(carpoolHomePresenterProvider);
  }

  @Override
  public void inject(CarpoolHomeFragment fragment) {
    // Delegates to the fragment members injector built in initialize, which draws on the presenter
    // provider.
    carpoolHomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolHomeModule carpoolHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolHomeComponent build() {
      // Both inputs are required, and build throws IllegalStateException naming the missing one
      // instead of wiring null providers.
      if (carpoolHomeModule == null) {
        throw new IllegalStateException(CarpoolHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolHomeComponent(this);
    }

    public Builder carpoolHomeModule(CarpoolHomeModule carpoolHomeModule) {
      // The setter rejects null, so build's checks catch only a setter that was never called.
      this.carpoolHomeModule = Preconditions.checkNotNull(carpoolHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
