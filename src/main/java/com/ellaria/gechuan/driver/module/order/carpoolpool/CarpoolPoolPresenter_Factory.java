/*
 * Builds a new CarpoolPoolPresenter on every get, taking the view and the repository from their
 * providers and then running the members injector over the new instance. It keeps no instance
 * between calls, so any sharing has to come from how the component wraps it.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolPoolPresenter_Factory implements Factory<CarpoolPoolPresenter> {
  private final MembersInjector<CarpoolPoolPresenter> carpoolPoolPresenterMembersInjector;

  private final Provider<CarpoolPoolContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public CarpoolPoolPresenter_Factory(
      MembersInjector<CarpoolPoolPresenter> carpoolPoolPresenterMembersInjector,
      Provider<CarpoolPoolContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.carpoolPoolPresenterMembersInjector = carpoolPoolPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  @Override
  public CarpoolPoolPresenter get() {
    // The constructor runs first with both dependencies, and the members injector then handles
    // field injection. DaggerCarpoolPoolComponent passes a no-op injector, so in that setup this
    // step changes nothing.
    return MembersInjectors.injectMembers(
        carpoolPoolPresenterMembersInjector,
        new CarpoolPoolPresenter(viewProvider.get(), carpoolRepositoryProvider.get()));
  }

  public static Factory<CarpoolPoolPresenter> create(
      MembersInjector<CarpoolPoolPresenter> carpoolPoolPresenterMembersInjector,
      Provider<CarpoolPoolContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new CarpoolPoolPresenter_Factory(
        carpoolPoolPresenterMembersInjector, viewProvider, carpoolRepositoryProvider);
  }
}
