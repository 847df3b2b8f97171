/*
 * Builds AMapPresenter for Dagger: get() takes the current view and AMapManager from their
 * providers, calls the constructor, then lets the members injector fill any injectable fields.
 */
package com.ellaria.gechuan.driver.module.amap;

import com.ellaria.gechuan.driver.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> aMapPresenterMembersInjector;

  private final Provider<AMapContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AMapPresenter_Factory(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.aMapPresenterMembersInjector = aMapPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AMapPresenter get() {
    // Every get() yields a new presenter, and construction comes first so the injector works on a
    // complete object.
    return MembersInjectors.injectMembers(
        aMapPresenterMembersInjector,
        new AMapPresenter(viewProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<AMapPresenter> create(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // Only wraps the three providers; nothing is resolved until get() runs.
    return new AMapPresenter_Factory(
        aMapPresenterMembersInjector, viewProvider, aMapManagerProvider);
  }
}
