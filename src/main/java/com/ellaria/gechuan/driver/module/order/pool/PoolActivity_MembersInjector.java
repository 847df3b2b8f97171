/*
 * Sets PoolActivity's presenter field from a provider, either through injectMembers on an instance
 * or through the static helper.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolActivity_MembersInjector implements MembersInjector<PoolActivity> {
  private final Provider<PoolPresenter> mPoolPresenterProvider;

  public PoolActivity_MembersInjector(Provider<PoolPresenter> mPoolPresenterProvider) {
    this.mPoolPresenterProvider = mPoolPresenterProvider;
  }

  public static MembersInjector<PoolActivity> create(Provider<PoolPresenter> mPoolPresenterProvider) {
    return new PoolActivity_MembersInjector(mPoolPresenterProvider);
  }

  @Override
  public void injectMembers(PoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPoolPresenter = mPoolPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check of its own, so a null instance fails
   * on the field write.
   */
  public static void injectMPoolPresenter(
      PoolActivity instance, Provider<PoolPresenter> mPoolPresenterProvider) {
    instance.mPoolPresenter = mPoolPresenterProvider.get();
  }
}
