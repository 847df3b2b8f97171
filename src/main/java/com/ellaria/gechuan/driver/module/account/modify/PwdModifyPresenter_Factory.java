/*
 * Builds PwdModifyPresenter objects for dependency injection. Each get() pulls a view, a user
 * repository, a map manager and a config repository from their providers and passes them to the
 * presenter constructor. It then sends the new object through the members injector, so its
 * injected fields are set before it is returned. Nothing is cached, so every get() call gives a
 * fresh presenter.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  /**
   * Sets the presenter's field-injected members after it is built, since the constructor arguments
   * leave those fields unset.
   */
  private final MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector;

  private final Provider<PwdModifyContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PwdModifyPresenter_Factory(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.pwdModifyPresenterMembersInjector = pwdModifyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    // The constructor runs first and field injection second, so the presenter exists before its
    // fields are written. The object returned is the same one handed to MembersInjectors.
    return MembersInjectors.injectMembers(
        pwdModifyPresenterMembersInjector,
        new PwdModifyPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point a component uses to wire this factory. It only stores the providers and
   * resolves none of them until get() is called.
   */
  public static Factory<PwdModifyPresenter> create(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PwdModifyPresenter_Factory(
        pwdModifyPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
