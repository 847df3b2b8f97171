/*
 * Builds the presenter for Dagger. Each get pulls the view, three repositories and the map manager
 * from their providers, calls the injected constructor, and then runs the members injector on the
 * new instance before returning it. create just wraps the same six arguments in a new factory.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolOrderDetailPresenter_Factory implements Factory<CarpoolOrderDetailPresenter> {
  /**
   * Runs after construction in get, through MembersInjectors.injectMembers, which returns the
   * instance it was given.
   */
  private final MembersInjector<CarpoolOrderDetailPresenter> carpoolOrderDetailPresenterMembersInjector;

  private final Provider<CarpoolOrderDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public CarpoolOrderDetailPresenter_Factory(
      MembersInjector<CarpoolOrderDetailPresenter> carpoolOrderDetailPresenterMembersInjector,
      Provider<CarpoolOrderDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.carpoolOrderDetailPresenterMembersInjector = carpoolOrderDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public CarpoolOrderDetailPresenter get() {
    // The providers are queried on every call, so each get builds a new presenter. Members
    // injection comes after construction, so anything it sets is not yet available while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        carpoolOrderDetailPresenterMembersInjector,
        new CarpoolOrderDetailPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Only stores the providers; none of them is queried until get is called.
   */
  public static Factory<CarpoolOrderDetailPresenter> create(
      MembersInjector<CarpoolOrderDetailPresenter> carpoolOrderDetailPresenterMembersInjector,
      Provider<CarpoolOrderDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new CarpoolOrderDetailPresenter_Factory(
        carpoolOrderDetailPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        carpoolRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
