/*
 * Sets a PrivacyActivity's mPresenter field from a presenter provider. create builds one injector
 * per provider, and each injectMembers call fetches one presenter from that provider and assigns
 * it.
 */
package com.ellaria.gechuan.driver.module.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenter> mPresenterProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<PrivacyPresenter> mPresenterProvider) {
    return new PrivacyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched, so
    // no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
