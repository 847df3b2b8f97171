/*
 * Builds the object graph that gives a HelpCenterFragment its presenter. A Builder collects a
 * HelpCenterModule and an AppComponent, and initialize turns them into providers. inject then
 * hands the fragment to a members injector, which asks the presenter factory for a
 * HelpCenterPresenter built from the user repository, the module's view and the config repository.
 * The component can only be created through builder().build(), so both inputs are always present
 * before any provider is made.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.dragger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterContract;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterFragment;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterPresenter;
import com.ellaria.gechuan.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterContract.View> provideHelpCenterContractViewProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  private MembersInjector<HelpCenterFragment> helpCenterFragmentMembersInjector;

  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks the app component for the repository on every get instead of caching it, and turns a
    // null answer into a NullPointerException carrying the message below.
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

    this.provideHelpCenterContractViewProvider =
        HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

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

    // Must come after the three providers above are assigned, because their current values are
    // passed into the factory here, and a null one would fail only later when the presenter is
    // first requested.
    this.helpCenterPresenterProvider =
        HelpCenterPresenter_Factory.create(
            MembersInjectors.<HelpCenterPresenter>noOp(),
            userRepositoryProvider,
            provideHelpCenterContractViewProvider,
            configRepositoryProvider);

    this.helpCenterFragmentMembersInjector =
        HelpCenterFragment_MembersInjector.create(helpCenterPresenterProvider);
  }

  /**
   * The presenter provider is used without a caching wrapper, so nothing in this component keeps
   * one presenter across inject calls.
   */
  @Override
  public void inject(HelpCenterFragment helpCenterFragment) {
    helpCenterFragmentMembersInjector.injectMembers(helpCenterFragment);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and the module is checked first; the first unset one raises an
     * IllegalStateException naming its class.
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    /**
     * Rejects null at once, so the checks in build catch only a setter that was never called.
     */
    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
