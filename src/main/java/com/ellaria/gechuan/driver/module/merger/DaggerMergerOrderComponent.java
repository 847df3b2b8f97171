/*
 * Wires the merger-order screen. The Builder takes a MergerOrderModule and an AppComponent, and
 * initialize links a view provider from the module and a CarpoolRepository provider from
 * AppComponent into MergerOrderPresenter_Factory. inject then sets the activity's presenter
 * through MergerOrderActivity_MembersInjector. No provider caches, so each inject builds a new
 * presenter from fresh get() calls.
 */
package com.ellaria.gechuan.driver.module.merger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMergerOrderComponent implements MergerOrderComponent {
  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<MergerOrderPresenter> mergerOrderPresenterProvider;

  private Provider<MergerOrderContract.View>
      provideMergerOrderContractView$swift_driver_GanDianDriverReleaseProvider;

  private MembersInjector<MergerOrderActivity> mergerOrderActivityMembersInjector;

  private DaggerMergerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMergerOrderContractView$swift_driver_GanDianDriverReleaseProvider =
        MergerOrderModule_ProvideMergerOrderContractView$swift_driver_GanDianDriverReleaseFactory
            .create(builder.mergerOrderModule);

    // Copies appComponent from the builder at build time. Each get() calls carpoolRepository()
    // anew and throws NullPointerException if it returns null.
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

    // The view provider goes before the repository provider, matching the order of the
    // MergerOrderPresenter constructor arguments. Both fields must already be assigned above,
    // since create keeps the references it receives.
    this.mergerOrderPresenterProvider =
        MergerOrderPresenter_Factory.create(
            MembersInjectors.<MergerOrderPresenter>noOp(),
            provideMergerOrderContractView$swift_driver_GanDianDriverReleaseProvider,
            carpoolRepositoryProvider);

    this.mergerOrderActivityMembersInjector =
        MergerOrderActivity_MembersInjector.create(mergerOrderPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException; otherwise each call overwrites the activity's
   * mPresenter with a newly built presenter.
   */
  @Override
  public void inject(MergerOrderActivity activity) {
    mergerOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MergerOrderModule mergerOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input was never set, and the module is checked
     * first.
     */
    public MergerOrderComponent build() {
      if (mergerOrderModule == null) {
        throw new IllegalStateException(MergerOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMergerOrderComponent(this);
    }

    public Builder mergerOrderModule(MergerOrderModule mergerOrderModule) {
      this.mergerOrderModule = Preconditions.checkNotNull(mergerOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
