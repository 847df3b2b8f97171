/*
 * Builds the object graph that injects a PrivacyActivity. The builder collects a PrivacyModule and
 * an AppComponent, initialize wires the providers in dependency order, and inject hands the
 * activity to a members injector. Each inject call asks the presenter provider for a new
 * PrivacyPresenter. That presenter pulls the view from the module and the ConfigRepository from
 * the AppComponent at that moment, and nothing is cached between calls. Builder.build throws
 * unless both dependencies were set first.
 */
package com.ellaria.gechuan.driver.module.privacy;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPrivacyComponent implements PrivacyComponent {
  private Provider<PrivacyContract.View> providePrivacyContractView$swift_driver_GanDianDriverReleaseProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PrivacyPresenter> privacyPresenterProvider;

  private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;

  private DaggerPrivacyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The view and config providers must be assigned before
   * PrivacyPresenter_Factory.create captures them, and the presenter provider must exist before
   * the activity injector is created. Reordering these lines would hand null providers to the
   * factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providePrivacyContractView$swift_driver_GanDianDriverReleaseProvider = PrivacyModule_ProvidePrivacyContractView$swift_driver_GanDianDriverReleaseFactory.create(builder.privacyModule);
    this.configRepositoryProvider = new com_ellaria_gechuan_driver_common_dagger_AppComponent_configRepository(builder.appComponent);
    // The no-op members injector means the presenter gets only its constructor arguments, with no
    // field injection after construction.
    this.privacyPresenterProvider = PrivacyPresenter_Factory.create(MembersInjectors.<PrivacyPresenter>noOp(), providePrivacyContractView$swift_driver_GanDianDriverReleaseProvider, configRepositoryProvider);
    this.privacyActivityMembersInjector = PrivacyActivity_MembersInjector.create(privacyPresenterProvider);
  }

  @Override
  public void inject(PrivacyActivity activity) {
    privacyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PrivacyModule privacyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A builder never given a dependency fails here with IllegalStateException naming the missing
     * type. Passing null to a setter fails earlier, through checkNotNull.
     */
    public PrivacyComponent build() {
      if (privacyModule == null) {
        throw new IllegalStateException(PrivacyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacyComponent(this);
    }

    public Builder privacyModule(PrivacyModule privacyModule) {
      this.privacyModule = Preconditions.checkNotNull(privacyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's configRepository accessor into a Provider. Every get call queries
   * the component again and rejects a null result with a NullPointerException.
   */
  private static final class com_ellaria_gechuan_driver_common_dagger_AppComponent_configRepository implements Provider<ConfigRepository> {
    private final AppComponent appComponent;

    com_ellaria_gechuan_driver_common_dagger_AppComponent_configRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNull(appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
