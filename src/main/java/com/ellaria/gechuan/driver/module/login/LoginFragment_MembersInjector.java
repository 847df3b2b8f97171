/*
 * Dagger members injector for LoginFragment. injectMembers rejects a null fragment with a
 * NullPointerException, then sets mPresenter from the provider. The static injectMPresenter does
 * the same assignment without the null check. The direct field write requires mPresenter to stay
 * visible to this package.
 */
package com.ellaria.gechuan.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is fetched from the provider on each injection, not cached in this injector.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LoginFragment instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
