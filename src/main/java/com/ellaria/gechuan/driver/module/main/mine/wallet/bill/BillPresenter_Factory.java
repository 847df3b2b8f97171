/*
 * Dagger factory for BillPresenter. get() takes a repository and a view from the providers,
 * constructs the presenter with them, then applies the members injector to the new instance. Each
 * get() call builds a new presenter. Whether the repository and view it receives are shared
 * depends on how their bindings are scoped.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> billPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillContract.View> viewProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    this.billPresenterMembersInjector = billPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    // The arguments go in repository-then-view order, as BillPresenter's @Inject constructor
    // declares them.
    return MembersInjectors.injectMembers(
        billPresenterMembersInjector,
        new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    return new BillPresenter_Factory(
        billPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
