/*
 * Sets SettingFragment's presenter field from a provider. injectMembers rejects a null fragment
 * before assigning, while injectMPresenter assigns the same field on its own.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Rejects null with an explicit message instead of failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SettingFragment instance,
      Provider<SettingPresenter> mPresenterProvider) {
    // Unlike injectMembers, there is no null check here, so a null instance fails at the field
    // assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
