/*
 * Builds a CarpoolHomePresenter for Dagger: each get() pulls the view and three dependencies from
 * their providers, calls the constructor, then runs the members injector on the new instance.
 * Nothing is cached, so every get() call returns a new presenter with freshly fetched
 * dependencies.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolHomePresenter_Factory implements Factory<CarpoolHomePresenter> {
  private final MembersInjector<CarpoolHomePresenter> carpoolHomePresenterMembersInjector;

  private final Provider<CarpoolHomeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public CarpoolHomePresenter_Factory(
      MembersInjector<CarpoolHomePresenter> carpoolHomePresenterMembersInjector,
      Provider<CarpoolHomeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.carpoolHomePresenterMembersInjector = carpoolHomePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public CarpoolHomePresenter get() {
    // The constructor runs before member injection, so any injected fields are set only after
    // construction; injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        carpoolHomePresenterMembersInjector,
        new CarpoolHomePresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static Factory<CarpoolHomePresenter> create(
      MembersInjector<CarpoolHomePresenter> carpoolHomePresenterMembersInjector,
      Provider<CarpoolHomeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new CarpoolHomePresenter_Factory(
        carpoolHomePresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        carpoolRepositoryProvider,
        aMapManagerProvider);
  }
}
