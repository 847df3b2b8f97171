/*
 * Builds the object graph that gives a FeeDetailsActivity its presenter. A Builder must receive
 * both a FeeDetailsModule and an AppComponent before build succeeds. initialize then chains three
 * providers in dependency order: the view comes from the module, the presenter factory wraps that
 * view provider, and the activity injector wraps the presenter provider. Each inject call asks the
 * presenter provider for a newly built presenter, so nothing is shared between injections.
 */
package com.ellaria.gechuan.driver.module.fee.details;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeeDetailsComponent implements FeeDetailsComponent {

  private MembersInjector<FeeDetailsActivity> feeDetailsActivityMembersInjector;

  private Provider<FeeDetailsContract.View> provideFeeDetailsContractView$swift_driver_GanDianDriverReleaseProvider;

  private Provider<FeeDetailsPresenter> feeDetailsPresenterProvider;

  private DaggerFeeDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the field assigned just before it, so
   * reordering these assignments would hand a still-null provider to the next factory.
   */
  private void
      initialize(final Builder builder) {
    this.provideFeeDetailsContractView$swift_driver_GanDianDriverReleaseProvider =
        FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_GanDianDriverReleaseFactory
            .create(builder.feeDetailsModule);

    this.feeDetailsPresenterProvider =
        FeeDetailsPresenter_Factory.create(
            MembersInjectors.<FeeDetailsPresenter>noOp(),
            provideFeeDetailsContractView$swift_driver_GanDianDriverReleaseProvider);

    this.feeDetailsActivityMembersInjector =
        FeeDetailsActivity_MembersInjector.create(feeDetailsPresenterProvider);
  }

  @Override
  public void inject(FeeDetailsActivity activity) {
    feeDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeeDetailsModule feeDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a missing dependency fails here, naming the missing
     * type, rather than failing later during injection.
     */
    public FeeDetailsComponent build() {
      if (feeDetailsModule == null) {
        throw new IllegalStateException(FeeDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeeDetailsComponent(this);
    }

    public Builder feeDetailsModule(FeeDetailsModule feeDetailsModule) {
      this.feeDetailsModule = Preconditions.checkNotNull(feeDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
