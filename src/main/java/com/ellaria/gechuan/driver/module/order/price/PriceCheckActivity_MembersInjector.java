/*
 * Fills PriceCheckActivity's package-private mPresenter field from a provider; writing that field
 * directly requires this class to be in the same package.
 */
package com.ellaria.gechuan.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector
    implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> mPresenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> mPresenterProvider) {
    return new PriceCheckActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException before asking the provider for a
   * presenter.
   */
  @Override
  public void injectMembers(PriceCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check, so a null instance fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectMPresenter(
      PriceCheckActivity instance, Provider<PriceCheckPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
