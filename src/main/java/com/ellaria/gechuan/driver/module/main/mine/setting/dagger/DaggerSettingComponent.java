/*
 * Wires the settings fragment's dependencies. The Builder must receive both a SettingModule and an
 * AppComponent before build(). initialize() chains providers from those two sources into a
 * presenter provider, and inject() hands that provider's presenter to the fragment. The view comes
 * from the module, while the user repository, map manager and config repository are requested from
 * the AppComponent on every get(). Providers are built once per component and in dependency order,
 * because each later one takes the earlier ones as arguments.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingContract;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingFragment;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingPresenter;
import com.ellaria.gechuan.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> provideSettingContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideSettingContractViewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

    // Each anonymous factory captures the AppComponent during initialize and asks it again on
    // every get(). A null answer throws a NullPointerException with the message below instead of
    // reaching the presenter.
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

    // No members injection is done for the presenter, since its constructor takes all four
    // dependencies. The order of the providers here must match SettingPresenter's constructor
    // parameters.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            provideSettingContractViewProvider,
            userRepositoryProvider,
            amapManagerProvider,
            configRepositoryProvider);

    // Created last because it depends on settingPresenterProvider. Each inject call asks that
    // provider for a presenter.
    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails fast here with an IllegalStateException naming
     * the class, instead of a null dereference later inside initialize.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, so build() only sees null when this setter was never
     * called.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
