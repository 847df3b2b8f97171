/*
 * Builds a CarpoolQueueDetailPresenter on every get. It pulls the view, the carpool repository and
 * the user repository from their providers, calls the @Inject constructor, then runs the members
 * injector over the new object and returns it. Nothing is cached here, so each get yields a
 * separate presenter. create is a static shortcut to the constructor with the same four arguments.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolQueueDetailPresenter_Factory implements Factory<CarpoolQueueDetailPresenter> {
  private final MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector;

  private final Provider<CarpoolQueueDetailContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarpoolQueueDetailPresenter_Factory(
      MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector,
      Provider<CarpoolQueueDetailContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carpoolQueueDetailPresenterMembersInjector = carpoolQueueDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarpoolQueueDetailPresenter get() {
    // Arguments go in the order view, carpool repository, user repository, matching the
    // presenter's constructor.
    return MembersInjectors.injectMembers(carpoolQueueDetailPresenterMembersInjector, new CarpoolQueueDetailPresenter(viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarpoolQueueDetailPresenter> create(
      MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector,
      Provider<CarpoolQueueDetailContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarpoolQueueDetailPresenter_Factory(carpoolQueueDetailPresenterMembersInjector, viewProvider, carpoolRepositoryProvider, userRepositoryProvider);
  }
}
