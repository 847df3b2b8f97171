/*
 * Fills a PriceInputActivity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns a value from the provider. The
 * static injectMPresenter makes the same assignment without the null check.
 */
package com.ellaria.gechuan.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  /**
   * Asked once per injection; whether it returns the same presenter each time depends on the
   * provider supplied.
   */
  private final Provider<PriceInputPresenter> mPresenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> mPresenterProvider) {
    return new PriceInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PriceInputActivity instance, Provider<PriceInputPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
