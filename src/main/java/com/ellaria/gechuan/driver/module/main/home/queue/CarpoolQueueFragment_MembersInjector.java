/*
 * Puts a presenter into CarpoolQueueFragment's mPresenter field. injectMembers throws
 * NullPointerException for a null fragment and otherwise assigns what the presenter provider's
 * get() returns. The static injectMPresenter makes the same assignment from a given provider,
 * without the null check. create only wraps the provider.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolQueueFragment_MembersInjector
    implements MembersInjector<CarpoolQueueFragment> {
  private final Provider<CarpoolQueuePresenter> mPresenterProvider;

  public CarpoolQueueFragment_MembersInjector(Provider<CarpoolQueuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarpoolQueueFragment> create(
      Provider<CarpoolQueuePresenter> mPresenterProvider) {
    return new CarpoolQueueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolQueueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CarpoolQueueFragment instance, Provider<CarpoolQueuePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
