/*
 * Builds MyWalletPresenter instances for Dagger. Each get() pulls a view, a user repository and a
 * config repository from their providers and passes them to the constructor. It then runs the
 * members injector over the new object before returning it. The factory holds the providers, not
 * their values, so what each call receives depends on how those bindings are scoped.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

  private final Provider<MyWalletContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<MyWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MyWalletPresenter get() {
    // The constructor arguments are resolved first, and member injection runs on the finished
    // object, so injected fields and methods are filled only after the constructor has run.
    return MembersInjectors.injectMembers(
        myWalletPresenterMembersInjector,
        new MyWalletPresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor that takes the same four arguments in the same order.
   */
  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<MyWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MyWalletPresenter_Factory(
        myWalletPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
