/*
 * Builds MergerOrderPresenter instances on demand. get() pulls a view and a CarpoolRepository from
 * its providers, constructs the presenter with them, then runs the members injector on the result.
 * The component passes a no-op injector, so the constructor alone sets the presenter up.
 */
package com.ellaria.gechuan.driver.module.merger;

import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MergerOrderPresenter_Factory implements Factory<MergerOrderPresenter> {
  private final MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector;

  private final Provider<MergerOrderContract.View> mViewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public MergerOrderPresenter_Factory(
      MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector,
      Provider<MergerOrderContract.View> mViewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.mergerOrderPresenterMembersInjector = mergerOrderPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  /**
   * Nothing is cached: every call constructs a new presenter and calls both providers again, view
   * first and repository second.
   */
  @Override
  public MergerOrderPresenter get() {
    return MembersInjectors.injectMembers(
        mergerOrderPresenterMembersInjector,
        new MergerOrderPresenter(mViewProvider.get(), carpoolRepositoryProvider.get()));
  }

  public static Factory<MergerOrderPresenter> create(
      MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector,
      Provider<MergerOrderContract.View> mViewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new MergerOrderPresenter_Factory(
        mergerOrderPresenterMembersInjector, mViewProvider, carpoolRepositoryProvider);
  }
}
