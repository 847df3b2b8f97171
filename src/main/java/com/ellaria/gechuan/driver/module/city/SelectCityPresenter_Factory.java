/*
 * Builds a new SelectCityPresenter on every get. It pulls the view, ConfigRepository and
 * AMapManager from their providers in that order and passes them to the constructor. It then runs
 * the members injector over the result before returning it.
 */
package com.ellaria.gechuan.driver.module.city;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  /**
   * Runs after construction. DaggerSelectCityComponent passes a no-op injector here.
   */
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private final Provider<SelectCityContract.View> mViewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // Each dependency provider is called once per presenter, so the AppComponent getters run every
    // time a presenter is requested.
    return MembersInjectors.injectMembers(
        selectCityPresenterMembersInjector,
        new SelectCityPresenter(
            mViewProvider.get(), configRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Only stores the providers without calling them, so nothing is resolved until get.
   */
  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SelectCityPresenter_Factory(
        selectCityPresenterMembersInjector,
        mViewProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
