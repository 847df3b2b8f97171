/*
 * Sets PoolFragment.mPresenter from a presenter provider; DaggerPoolComponent supplies the
 * PoolPresenter factory, so every injection builds a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolFragment_MembersInjector implements MembersInjector<PoolFragment> {
  private final Provider<PoolPresenter> mPresenterProvider;

  public PoolFragment_MembersInjector(Provider<PoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PoolFragment> create(Provider<PoolPresenter> mPresenterProvider) {
    return new PoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check; with a null instance the provider still runs first,
   * then the field write throws.
   */
  public static void injectMPresenter(
      PoolFragment instance, Provider<PoolPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
