/*
 * Creates PrivacyPresenter instances on demand. get pulls one view and one ConfigRepository from
 * their providers and passes them to the constructor. It then runs the members injector over the
 * new object before returning it. With the no-op injector that DaggerPrivacyComponent passes in,
 * the result is the constructed presenter unchanged.
 */
package com.ellaria.gechuan.driver.module.privacy;

import com.ellaria.gechuan.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  private final MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector;

  private final Provider<PrivacyContract.View> mViewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PrivacyPresenter_Factory(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<PrivacyContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.privacyPresenterMembersInjector = privacyPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    // Arguments are evaluated left to right, so the view provider is asked before the config
    // provider. A failure in either, such as a null from the module or the AppComponent, aborts
    // before the presenter is constructed.
    return MembersInjectors.injectMembers(privacyPresenterMembersInjector, new PrivacyPresenter(mViewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<PrivacyPresenter> create(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<PrivacyContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PrivacyPresenter_Factory(privacyPresenterMembersInjector, mViewProvider, configRepositoryProvider);
  }
}
