/*
 * Supplies WithdrawRecordPresenter instances to Dagger: each get() takes a repository and a view
 * from its providers, constructs the presenter and then applies the members injector to it.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  /**
   * Applied to every presenter after construction, so anything it injects is set after the
   * constructor arguments.
   */
  private final MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawRecordContract.View> viewProvider;

  public WithdrawRecordPresenter_Factory(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    this.withdrawRecordPresenterMembersInjector = withdrawRecordPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // Nothing is cached, so two get() calls give two presenters, each built from fresh provider
    // values.
    return MembersInjectors.injectMembers(
        withdrawRecordPresenterMembersInjector,
        new WithdrawRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used when wiring a component; it only stores the three providers, so
   * nothing is resolved until get().
   */
  public static Factory<WithdrawRecordPresenter> create(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    return new WithdrawRecordPresenter_Factory(
        withdrawRecordPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
