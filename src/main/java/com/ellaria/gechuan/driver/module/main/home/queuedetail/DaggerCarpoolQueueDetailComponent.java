/*
 * Assembles the object graph for the carpool queue detail screen. The builder collects a
 * CarpoolQueueDetailModule and an AppComponent, and initialize turns them into a chain of
 * providers. The contract view comes from the module, and the two repositories are fetched from
 * the AppComponent. The presenter provider combines all three, and inject hands that provider to
 * the fragment's members injector. build insists that both inputs are set, because initialize
 * reads them straight from the builder.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolQueueDetailComponent implements CarpoolQueueDetailComponent {
  private Provider<CarpoolQueueDetailContract.View> provideQueueDetailContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterProvider;

  private MembersInjector<CarpoolQueueDetailFragment> carpoolQueueDetailFragmentMembersInjector;

  private DaggerCarpoolQueueDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider must exist before the presenter provider below, which takes it as an
    // argument. The same ordering holds for both repository providers.
    this.provideQueueDetailContractViewProvider =
        CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory.create(
            builder.carpoolQueueDetailModule);
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          // Copies the builder's AppComponent into the factory when it is created, so setting a
          // different AppComponent on the builder later does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            // Each get asks the AppComponent again. If it returns null, checkNotNull throws with
            // the message below rather than passing null on to the presenter.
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
    // The no-op members injector means nothing is injected into the presenter's fields after
    // construction. It receives everything through the three providers.
    this.carpoolQueueDetailPresenterProvider =
        CarpoolQueueDetailPresenter_Factory.create(
            MembersInjectors.<CarpoolQueueDetailPresenter>noOp(),
            provideQueueDetailContractViewProvider,
            carpoolRepositoryProvider,
            userRepositoryProvider);
    // The fragment's injector depends only on the presenter provider. The view and repository
    // providers reach the fragment indirectly, through the presenter.
    this.carpoolQueueDetailFragmentMembersInjector =
        CarpoolQueueDetailFragment_MembersInjector.create(carpoolQueueDetailPresenterProvider);
  }

  @Override
  public void inject(CarpoolQueueDetailFragment carpoolQueueDetailFragment) {
    // Fills the fragment's injected fields from the provider chain built in initialize. This can
    // only be called on an instance that build returned.
    carpoolQueueDetailFragmentMembersInjector.injectMembers(carpoolQueueDetailFragment);
  }

  public static final class Builder {
    private CarpoolQueueDetailModule carpoolQueueDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolQueueDetailComponent build() {
      // The module is checked first, so a builder with neither input set reports the module as
      // missing.
      if (carpoolQueueDetailModule == null) {
        throw new IllegalStateException(
            CarpoolQueueDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolQueueDetailComponent(this);
    }

    public Builder carpoolQueueDetailModule(CarpoolQueueDetailModule carpoolQueueDetailModule) {
      // Null is rejected at set time, so the checks in build only catch setters that were never
      // called.
      this.carpoolQueueDetailModule = Preconditions.checkNotNull(carpoolQueueDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
