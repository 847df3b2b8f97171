/*
 * Wires the mine screen's object graph: a MineModule supplies the view, an AppComponent supplies
 * the user and config repositories, and these feed a presenter factory whose output is assigned
 * into a MineFragment. Builder insists that both dependencies are set before construction, and
 * initialize builds every provider once, in dependency order. inject is the single public entry
 * point that fills a fragment.
 */
package com.ellaria.gechuan.driver.module.main.mine.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.MineContract;
import com.ellaria.gechuan.driver.module.main.mine.MineFragment;
import com.ellaria.gechuan.driver.module.main.mine.MineFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.MinePresenter;
import com.ellaria.gechuan.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<MineContract.View> provideMineContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and repository providers must exist before
   * MinePresenter_Factory.create captures them, and the presenter provider must exist before the
   * fragment injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMineContractViewProvider =
        MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

    // Adapts the app component's accessor into a Provider and rejects a null result on each get.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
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

    // The no-op injector means the presenter is only constructed, with no field injection
    // afterwards.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(),
            provideMineContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // Each injection asks the presenter provider anew, so every injected fragment gets a newly
    // built presenter.
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing dependency; for example,
     * building without appComponent throws with AppComponent's canonical name.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // Null arguments are rejected here, so the null checks in build only catch setters that were
      // never called.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
