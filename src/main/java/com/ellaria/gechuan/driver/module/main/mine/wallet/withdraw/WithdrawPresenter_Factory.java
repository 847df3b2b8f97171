/*
 * Builds a WithdrawPresenter on each get call. It takes a UserRepository and a
 * WithdrawContract.View from their providers and passes them to the constructor. It then hands the
 * new object to the members injector, so field injection runs before the presenter is returned.
 * create is a static shortcut to the constructor, used by DaggerWithdrawComponent when it wires
 * the withdraw screen.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawContract.View> viewProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawContract.View> viewProvider) {
    this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Nothing is cached: every call asks both providers again, in constructor-argument order, and
   * returns a distinct presenter.
   */
  @Override
  public WithdrawPresenter get() {
    return MembersInjectors.injectMembers(
        withdrawPresenterMembersInjector,
        new WithdrawPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawContract.View> viewProvider) {
    return new WithdrawPresenter_Factory(
        withdrawPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
