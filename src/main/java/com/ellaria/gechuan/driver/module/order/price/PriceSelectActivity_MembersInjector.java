/*
 * Supplies PriceSelectActivity's presenter through Dagger's MembersInjector. Once the activity
 * exists, injectMembers asks the provider for a presenter and writes it into the activity's
 * mPresenter field.
 */
package com.ellaria.gechuan.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceSelectActivity_MembersInjector
    implements MembersInjector<PriceSelectActivity> {
  private final Provider<PriceSelectPresenter> mPresenterProvider;

  public PriceSelectActivity_MembersInjector(Provider<PriceSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceSelectActivity> create(
      Provider<PriceSelectPresenter> mPresenterProvider) {
    return new PriceSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether the same presenter comes back depends
    // on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static form does the same assignment for callers that hold only the provider, and it
   * skips the null check that injectMembers makes.
   */
  public static void injectMPresenter(
      PriceSelectActivity instance, Provider<PriceSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
