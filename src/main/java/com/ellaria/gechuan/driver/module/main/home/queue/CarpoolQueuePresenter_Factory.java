/*
 * Builds CarpoolQueuePresenter instances: get() takes one value from each of the five providers,
 * constructs the presenter with them, and runs the members injector on it before returning it.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolQueuePresenter_Factory implements Factory<CarpoolQueuePresenter> {
  /**
   * Applied to each presenter after construction; the component passes a no-op injector.
   */
  private final MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector;
  private final Provider<CarpoolQueueContract.View> viewProvider;
  private final Provider<CarpoolRepository> carpoolRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public CarpoolQueuePresenter_Factory(
      MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector,
      Provider<CarpoolQueueContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.carpoolQueuePresenterMembersInjector = carpoolQueuePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public CarpoolQueuePresenter get() {
    // Each call builds a new presenter and calls get() on every provider again, so any caching
    // depends entirely on the providers.
    return MembersInjectors.injectMembers(
        carpoolQueuePresenterMembersInjector,
        new CarpoolQueuePresenter(
            viewProvider.get(),
            carpoolRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Stores the providers and nothing more; no dependency is resolved until get() is called.
   */
  public static Factory<CarpoolQueuePresenter> create(
      MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector,
      Provider<CarpoolQueueContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new CarpoolQueuePresenter_Factory(
        carpoolQueuePresenterMembersInjector,
        viewProvider,
        carpoolRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
