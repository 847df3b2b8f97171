/*
 * Dagger members injector for HeatMapFragment. injectMembers takes a presenter from the provider
 * and assigns it straight to the fragment's mPresenter field, throwing a NullPointerException for
 * a null fragment. injectMPresenter makes the same assignment statically without that check. Both
 * depend on mPresenter being reachable from this package, so it cannot be made private.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeatMapFragment_MembersInjector implements MembersInjector<HeatMapFragment> {
  private final Provider<HeatMapPresenter> mPresenterProvider;

  public HeatMapFragment_MembersInjector(Provider<HeatMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeatMapFragment> create(Provider<HeatMapPresenter> mPresenterProvider) {
    return new HeatMapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeatMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every call, so each injection gets whatever instance the
    // provider returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HeatMapFragment instance, Provider<HeatMapPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
