/*
 * Builds the object graph for the withdraw-details screen and injects a WithdrawDetailsFragment
 * with a presenter. Builder collects a WithdrawDetailsModule and an AppComponent, and both are
 * required. build() passes them to the constructor, whose initialize wires the providers in
 * dependency order: the repository from AppComponent and the view from the module feed the
 * presenter factory, and that factory feeds the fragment's members injector. inject() then hands
 * each fragment to that injector.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;

  private MembersInjector<WithdrawDetailsFragment> withdrawDetailsFragmentMembersInjector;

  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

  private DaggerWithdrawDetailsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Turns AppComponent.userRepository() into a Provider. The component is read into a field
    // once, so later get() calls no longer touch the builder, and a null repository throws here
    // instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
            builder.withdrawDetailsModule);

    // None of these providers is cached, so each get() on this factory builds a new presenter from
    // the current repository and view values. The presenter gets a no-op members injector.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.<WithdrawDetailsPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);

    // This must be assigned last because it reads withdrawDetailsPresenterProvider; moved above
    // that assignment, it would receive a null provider.
    this.withdrawDetailsFragmentMembersInjector =
        WithdrawDetailsFragment_MembersInjector.create(withdrawDetailsPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailsFragment withdrawDetailsFragment) {
    withdrawDetailsFragmentMembersInjector.injectMembers(withdrawDetailsFragment);
  }

  public static final class Builder {
    private WithdrawDetailsModule withdrawDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming whichever dependency was never set, checking
     * the module first.
     */
    public WithdrawDetailsComponent build() {
      if (withdrawDetailsModule == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }

    public Builder withdrawDetailsModule(WithdrawDetailsModule withdrawDetailsModule) {
      this.withdrawDetailsModule = Preconditions.checkNotNull(withdrawDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
