/*
 * Wires the withdraw-record screen. A Builder collects a WithdrawRecordModule and an AppComponent,
 * initialize chains providers from them, and inject hands a WithdrawRecordFragment its
 * dependencies. The repository comes from AppComponent.userRepository() and the view from the
 * module, and both feed WithdrawRecordPresenter_Factory, whose provider the fragment's members
 * injector draws on. None of these providers cache, so each request fetches its value anew.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawRecordComponent implements WithdrawRecordComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawRecordPresenter> withdrawRecordPresenterProvider;

  private Provider<WithdrawRecordContract.View> provideWithdrawRecordContractViewProvider;

  private MembersInjector<WithdrawRecordFragment> withdrawRecordFragmentMembersInjector;

  private DaggerWithdrawRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies appComponent out of the builder once, so a setter called on the same Builder after
    // build() does not reach this component. Each get() asks AppComponent again and throws
    // NullPointerException if it returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawRecordContractViewProvider =
        WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory.create(builder.withdrawRecordModule);

    // Must run after both providers above are assigned, because create keeps the references it is
    // passed now; a field still null here would stay null inside the presenter factory. The no-op
    // injector leaves the presenter with only what its constructor receives.
    this.withdrawRecordPresenterProvider =
        WithdrawRecordPresenter_Factory.create(
            MembersInjectors.<WithdrawRecordPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawRecordContractViewProvider);

    this.withdrawRecordFragmentMembersInjector =
        WithdrawRecordFragment_MembersInjector.create(withdrawRecordPresenterProvider);
  }

  /**
   * Delegates to the fragment's members injector, which pulls a presenter through the provider
   * chain built in initialize.
   */
  @Override
  public void inject(WithdrawRecordFragment withdrawRecordFragment) {
    withdrawRecordFragmentMembersInjector.injectMembers(withdrawRecordFragment);
  }

  public static final class Builder {
    private WithdrawRecordModule withdrawRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with IllegalStateException naming its
     * class, and the module is checked first, so the error appears now rather than when a provider
     * is first used.
     */
    public WithdrawRecordComponent build() {
      if (withdrawRecordModule == null) {
        throw new IllegalStateException(WithdrawRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawRecordComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so build()
     * only sees null for a field that was never set.
     */
    public Builder withdrawRecordModule(WithdrawRecordModule withdrawRecordModule) {
      this.withdrawRecordModule = Preconditions.checkNotNull(withdrawRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
