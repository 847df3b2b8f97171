/*
 * Fills the mPresenter field of an AddressActivity with a value from the presenter provider.
 * DaggerAddressComponent gets an instance through create() and calls injectMembers from its inject
 * method.
 */
package com.ellaria.gechuan.driver.module.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressPresenter> mPresenterProvider) {
    return new AddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // A null activity is rejected before the provider is asked, so a failed injection does not
    // create a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so injecting twice assigns whatever the provider
    // returns each time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
