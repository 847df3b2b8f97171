/*
 * Wires the carpool order detail screen's dependencies with Dagger. A Builder collects a
 * CarpoolOrderDetailModule and an AppComponent, and both are required; build() passes them to the
 * constructor, which creates a chain of providers once. Each repository and map-manager provider
 * forwards its get() to the AppComponent and rejects a null result. These providers, together with
 * the module's view provider, feed the presenter factory, and the presenter provider in turn feeds
 * the fragment's members injector, which inject() runs on a given fragment.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolOrderDetailComponent implements CarpoolOrderDetailComponent {
  private Provider<CarpoolOrderDetailContract.View> provideOrderDetailContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<CarpoolOrderDetailPresenter> carpoolOrderDetailPresenterProvider;

  private MembersInjector<CarpoolOrderDetailFragment> carpoolOrderDetailFragmentMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build(), and that method has already
   * checked that both inputs are set.
   */
  private DaggerCarpoolOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider has to exist before it is passed to the next
   * factory. That means the view and app-level providers first, then the presenter, then the
   * fragment injector; putting one earlier would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    this.provideOrderDetailContractViewProvider =
        CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory.create(
            builder.carpoolOrderDetailModule);

    // Each anonymous factory copies builder.appComponent into its own field, so the Builder is not
    // read again after initialize. Every get() calls the AppComponent anew, and whether that
    // returns a shared instance is up to the AppComponent.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // MembersInjectors.noOp() means the presenter receives no field injection after construction;
    // everything it needs arrives through the five providers listed after it.
    this.carpoolOrderDetailPresenterProvider =
        CarpoolOrderDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideOrderDetailContractViewProvider,
            userRepositoryProvider,
            carpoolRepositoryProvider,
            configRepositoryProvider,
            amapManagerProvider);

    this.carpoolOrderDetailFragmentMembersInjector =
        CarpoolOrderDetailFragment_MembersInjector.create(carpoolOrderDetailPresenterProvider);
  }

  /**
   * Every call goes through the same injector and presenter provider, so injecting several
   * fragments reuses this wiring.
   */
  @Override
  public void inject(CarpoolOrderDetailFragment fragment) {
    carpoolOrderDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolOrderDetailModule carpoolOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type, so a forgotten setter
     * shows up here rather than as a null inside initialize.
     */
    public CarpoolOrderDetailComponent build() {
      if (carpoolOrderDetailModule == null) {
        throw new IllegalStateException(
            CarpoolOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolOrderDetailComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull, so the null check in build() only
     * catches a setter that was never called.
     */
    public Builder carpoolOrderDetailModule(CarpoolOrderDetailModule carpoolOrderDetailModule) {
      this.carpoolOrderDetailModule = Preconditions.checkNotNull(carpoolOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
