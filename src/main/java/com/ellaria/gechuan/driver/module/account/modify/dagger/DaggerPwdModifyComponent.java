/*
 * Wires the password-modify screen. A builder collects a PwdModifyModule and an AppComponent,
 * build() checks that both are set, and initialize() links the providers into a graph once.
 * App-level objects (SP, user repository, map manager, config repository) are read through
 * AppComponent on each get(), and the view comes from the module. These feed the presenter
 * factory, whose output feeds the fragment's members injector. Each inject(fragment) call walks
 * the whole chain, because no provider here caches its value.
 */
package com.ellaria.gechuan.driver.module.account.modify.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyContract;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyFragment;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyPresenter;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyPresenter_Factory;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyPresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
  private MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector;

  private Provider<SP> spProvider;

  private Provider<PwdModifyContract.View> providePwdModifyContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PwdModifyPresenter> pwdModifyPresenterProvider;

  private MembersInjector<PwdModifyFragment> pwdModifyFragmentMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which ensures both dependencies are
   * present before initialize runs.
   */
  private DaggerPwdModifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later create() call,
   * because the factories keep the reference they receive. For example, spProvider must exist
   * before the presenter members injector, and that injector must exist before the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts AppComponent.sp() to a Provider. The anonymous class copies builder.appComponent into
    // its own field, so the builder is not needed after construction.
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            // A null from the app component fails here with NullPointerException instead of being
            // injected; the next three providers follow the same pattern.
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pwdModifyPresenterMembersInjector =
        PwdModifyPresenter_MembersInjector.create(spProvider);

    // The view supplied is whatever object the module was constructed with.
    this.providePwdModifyContractViewProvider =
        PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.pwdModifyModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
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

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the presenter field injector with the four providers for the constructor arguments.
    this.pwdModifyPresenterProvider =
        PwdModifyPresenter_Factory.create(
            pwdModifyPresenterMembersInjector,
            providePwdModifyContractViewProvider,
            userRepositoryProvider,
            amapManagerProvider,
            configRepositoryProvider);

    this.pwdModifyFragmentMembersInjector =
        PwdModifyFragment_MembersInjector.create(pwdModifyPresenterProvider);
  }

  /**
   * Each call resolves the chain again, giving the fragment a newly built presenter.
   */
  @Override
  public void inject(PwdModifyFragment fragment) {
    pwdModifyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fluent builder; both setters must be called before build().
   */
  public static final class Builder {
    private PwdModifyModule pwdModifyModule;

    private AppComponent appComponent;

    private Builder() {}

    public PwdModifyComponent build() {
      // A missing module or app component fails fast with IllegalStateException naming the missing
      // type.
      if (pwdModifyModule == null) {
        throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdModifyComponent(this);
    }

    /**
     * Null is rejected immediately by checkNotNull, so build() only sees null when a setter was
     * never called.
     */
    public Builder pwdModifyModule(PwdModifyModule pwdModifyModule) {
      this.pwdModifyModule = Preconditions.checkNotNull(pwdModifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
