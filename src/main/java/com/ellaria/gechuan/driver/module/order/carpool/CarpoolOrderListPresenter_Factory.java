/*
 * Builds a presenter on every get(): it pulls the view and both repositories from their providers,
 * constructs the presenter, and passes it through the members injector before returning it.
 * Nothing is cached here, so each get() yields a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolOrderListPresenter_Factory implements Factory<CarpoolOrderListPresenter> {
  /**
   * Applied to each new presenter after construction. The component passes a no-op injector, so
   * the constructor alone sets the presenter's state.
   */
  private final MembersInjector<CarpoolOrderListPresenter> carpoolOrderListPresenterMembersInjector;

  private final Provider<CarpoolOrderListContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarpoolOrderListPresenter_Factory(
      MembersInjector<CarpoolOrderListPresenter> carpoolOrderListPresenterMembersInjector,
      Provider<CarpoolOrderListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carpoolOrderListPresenterMembersInjector = carpoolOrderListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarpoolOrderListPresenter get() {
    // Arguments go to the constructor in the order view, carpool repository, user repository,
    // which matches its parameters; the injector's result is what get() returns.
    return MembersInjectors.injectMembers(
        carpoolOrderListPresenterMembersInjector,
        new CarpoolOrderListPresenter(
            viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static shortcut that only forwards the four arguments to the constructor.
   */
  public static Factory<CarpoolOrderListPresenter> create(
      MembersInjector<CarpoolOrderListPresenter> carpoolOrderListPresenterMembersInjector,
      Provider<CarpoolOrderListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarpoolOrderListPresenter_Factory(
        carpoolOrderListPresenterMembersInjector,
        viewProvider,
        carpoolRepositoryProvider,
        userRepositoryProvider);
  }
}
