/*
 * Implements the wallet component. The Builder collects a MyWalletModule and an AppComponent, and
 * the constructor wires providers once. The view comes from the module, while the user and config
 * repositories are fetched through AppComponent; all three feed the presenter factory, and the
 * fragment's members injector uses that presenter provider. No provider is wrapped in a cache, so
 * each request asks its source again.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletContract;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletPresenter;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<MyWalletContract.View> provideMyWalletContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletFragment> myWalletFragmentMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the presenter factory reads it, and the presenter provider
   * before the members injector; reordering these steps would hand null providers along.
   */
  private void initialize(final Builder builder) {
    this.provideMyWalletContractViewProvider =
        MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

    // Holds the AppComponent taken from the builder; each get calls userRepository and throws
    // NullPointerException if it returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern as the user repository, but for configRepository, also rejecting a null result.
    this.configRepositoryProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(
            appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The factory's argument order is view, user repository, config repository; noOp means no
    // field injection follows construction.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            provideMyWalletContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.myWalletFragmentMembersInjector =
        MyWalletFragment_MembersInjector.create(myWalletPresenterProvider);
  }

  @Override
  public void inject(MyWalletFragment fragment) {
    // Fills the fragment's members through the injector built in initialize, which takes a
    // presenter from the presenter provider.
    myWalletFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either part is missing, checking the module before the
     * AppComponent.
     */
    public MyWalletComponent build() {
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    /**
     * Rejects null immediately; a second call overwrites the stored module.
     */
    public Builder myWalletModule(MyWalletModule myWalletModule) {
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
