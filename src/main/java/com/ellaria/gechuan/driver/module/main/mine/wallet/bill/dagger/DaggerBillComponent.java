/*
 * Implements the bill component. The Builder collects a BillModule and an AppComponent, and the
 * constructor wires the providers once. The user repository comes from AppComponent and the view
 * comes from BillModule; both feed the presenter factory, whose provider the fragment's members
 * injector uses. No provider here is wrapped in a cache, so the repository and view are looked up
 * again on every request.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillContract;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillPresenter;
import com.ellaria.gechuan.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BillContract.View> provideBillContractViewProvider;

  private Provider<BillPresenter> billPresenterProvider;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private DaggerBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository and view providers must be assigned before the presenter factory
   * receives them, and the presenter provider before the members injector, or null providers would
   * be passed along.
   */
  private void initialize(final Builder builder) {
    // Captures the AppComponent from the builder once; each get then calls userRepository and
    // throws if it returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideBillContractViewProvider =
        BillModule_ProvideBillContractViewFactory.create(builder.billModule);

    // noOp means nothing is injected into the presenter's fields after construction; the factory
    // receives the repository provider first and the view provider second.
    this.billPresenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.<BillPresenter>noOp(),
            userRepositoryProvider,
            provideBillContractViewProvider);

    this.billFragmentMembersInjector =
        BillFragment_MembersInjector.create(billPresenterProvider);
  }

  @Override
  public void inject(BillFragment fragment) {
    // Delegates to the members injector built in initialize, which draws a presenter from the
    // presenter provider.
    billFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BillModule billModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and the module is checked first: with neither set, the exception
     * names BillModule, not AppComponent.
     */
    public BillComponent build() {
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      // A null argument throws at once instead of leaving the field unset; calling again replaces
      // the earlier module.
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
