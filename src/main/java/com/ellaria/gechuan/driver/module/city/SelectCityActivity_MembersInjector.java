/*
 * Fills a SelectCityActivity's mPresenter field with whatever the presenter provider returns,
 * calling get once per injection.
 */
package com.ellaria.gechuan.driver.module.city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<SelectCityPresenter> mPresenterProvider;

  public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<SelectCityPresenter> mPresenterProvider) {
    return new SelectCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    // A null activity fails with NullPointerException before the provider is called, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
