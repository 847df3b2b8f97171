/*
 * Creates a new NavigationPresenter on every get, fetching its view from the view provider at that
 * time. No instance is cached, so two calls yield two presenters.
 */
package com.ellaria.gechuan.map.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<NavigationContract.View> mViewProvider;

  public NavigationPresenter_Factory(Provider<NavigationContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public NavigationPresenter get() {
    return new NavigationPresenter(mViewProvider.get());
  }

  public static Factory<NavigationPresenter> create(Provider<NavigationContract.View> mViewProvider) {
    return new NavigationPresenter_Factory(mViewProvider);
  }
}
