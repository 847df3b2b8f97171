/*
 * Sets the fragment's presenter field from a provider each time injectMembers is called, so
 * whatever that provider yields reaches the fragment after it is created. The instance method
 * rejects a null fragment first, while the static injectMPresenter makes the same assignment
 * without that check.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityFragment_MembersInjector implements MembersInjector<IdentityFragment> {
  private final Provider<IdentifyPresenter> mPresenterProvider;

  public IdentityFragment_MembersInjector(Provider<IdentifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentityFragment> create(
      Provider<IdentifyPresenter> mPresenterProvider) {
    return new IdentityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so repeated injection may hand the fragment a
    // different presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      IdentityFragment instance, Provider<IdentifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
