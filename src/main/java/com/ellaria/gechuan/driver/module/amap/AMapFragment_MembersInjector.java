/*
 * Fills AMapFragment's mAMapPresenter from a provider once the fragment exists; the field must be
 * non-private because it is assigned directly.
 */
package com.ellaria.gechuan.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<AMapPresenter> mAMapPresenterProvider;

  public AMapFragment_MembersInjector(Provider<AMapPresenter> mAMapPresenterProvider) {
    this.mAMapPresenterProvider = mAMapPresenterProvider;
  }

  public static MembersInjector<AMapFragment> create(Provider<AMapPresenter> mAMapPresenterProvider) {
    return new AMapFragment_MembersInjector(mAMapPresenterProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether a new presenter arrives depends on
    // that provider.
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does no null check on the instance.
   */
  public static void injectMAMapPresenter(AMapFragment instance, Provider<AMapPresenter> mAMapPresenterProvider) {
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }
}
