/*
 * Wires the carpool queue screen. The builder collects a CarpoolQueueModule and an AppComponent,
 * initialize turns them into providers, and inject fills a CarpoolQueueFragment through a
 * presenter provider. The view provider comes from the module. The carpool, user and config
 * repositories and the map manager come from the app component each time their provider is asked.
 * Both builder inputs must be set before build() succeeds.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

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

public final class DaggerCarpoolQueueComponent implements CarpoolQueueComponent {
  /**
   * Supplies the contract view taken from the module passed to the builder.
   */
  private Provider<CarpoolQueueContract.View> provideCarpoolDutyContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Chained from the five providers above; each get() produces a new presenter.
   */
  private Provider<CarpoolQueuePresenter> carpoolQueuePresenterProvider;

  private MembersInjector<CarpoolQueueFragment> carpoolQueueFragmentMembersInjector;

  private DaggerCarpoolQueueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider is captured by value when the next factory is created,
   * so the view and repository providers must exist before the presenter factory, and that factory
   * must exist before the fragment injector. Reordering would pass null providers.
   */
  private void initialize(final Builder builder) {

    this.provideCarpoolDutyContractViewProvider =
        CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory.create(
            builder.carpoolQueueModule);

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          // The app component is captured once. Each get() calls it again and throws
          // NullPointerException with the message below if it returns null; the same pattern
          // repeats for the other three dependencies.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.carpoolQueuePresenterProvider =
        CarpoolQueuePresenter_Factory.create(
            MembersInjectors.<CarpoolQueuePresenter>noOp(),
            provideCarpoolDutyContractViewProvider,
            carpoolRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            configRepositoryProvider);

    // The fragment receives its presenter from carpoolQueuePresenterProvider.
    this.carpoolQueueFragmentMembersInjector =
        CarpoolQueueFragment_MembersInjector.create(carpoolQueuePresenterProvider);
  }

  @Override
  public void inject(CarpoolQueueFragment fragment) {
    // Each call fills the fragment's injected members and may create a new presenter.
    carpoolQueueFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolQueueModule carpoolQueueModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolQueueComponent build() {
      // Missing inputs fail here with IllegalStateException instead of later during injection.
      if (carpoolQueueModule == null) {
        throw new IllegalStateException(CarpoolQueueModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolQueueComponent(this);
    }

    public Builder carpoolQueueModule(CarpoolQueueModule carpoolQueueModule) {
      // A null argument is rejected at once with NullPointerException, so build() only has to
      // check for values that were never set.
      this.carpoolQueueModule = Preconditions.checkNotNull(carpoolQueueModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
