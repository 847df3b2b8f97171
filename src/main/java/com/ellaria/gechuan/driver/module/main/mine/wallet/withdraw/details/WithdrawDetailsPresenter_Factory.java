/*
 * Builds a WithdrawDetailsPresenter on each get. It takes a UserRepository and a
 * WithdrawDetailsContract.View from their providers and calls the constructor with them. It then
 * runs the members injector on the new object before returning it. create wraps the constructor
 * for callers that assemble the provider chain.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  private final MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    this.withdrawDetailsPresenterMembersInjector = withdrawDetailsPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Nothing is cached, so every get asks both providers again and returns a distinct presenter.
   */
  @Override
  public WithdrawDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        withdrawDetailsPresenterMembersInjector,
        new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(
        withdrawDetailsPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
