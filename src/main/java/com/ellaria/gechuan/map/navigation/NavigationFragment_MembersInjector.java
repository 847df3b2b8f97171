/*
 * Fills a NavigationFragment's mPresenter field from the presenter provider. The provider is asked
 * again on each injectMembers call, so each fragment receives whatever the provider returns at
 * that moment.
 */
package com.ellaria.gechuan.map.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<NavigationPresenter> mPresenterProvider;

  public NavigationFragment_MembersInjector(Provider<NavigationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<NavigationPresenter> mPresenterProvider) {
    return new NavigationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    // A null fragment fails before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
