/*
 * Wires the withdraw screen's objects and injects WithdrawFragment. Builder collects a
 * WithdrawModule and an AppComponent, and build refuses to continue unless both are set. The
 * constructor runs initialize, which chains providers: SP and UserRepository come from
 * AppComponent and the view comes from WithdrawModule. These feed WithdrawPresenter_Factory, which
 * in turn feeds the fragment's members injector, and inject only delegates to that last injector.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawContract;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawFragment;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawPresenter;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawPresenter_Factory;
import com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.WithdrawPresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawComponent implements WithdrawComponent {
  private MembersInjector<WithdrawFragment> withdrawFragmentMembersInjector;

  private Provider<SP> spProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawContract.View> provideWithdrawalContractViewProvider;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private DaggerWithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is assigned before a later step reads it, so the presenter
   * factory gets a non-null members injector and view provider, and the fragment injector gets the
   * presenter factory; reordering would pass null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The SP provider is kept in spProvider and wrapped at once into the presenter's members
    // injector; it reads builder.appComponent once and calls sp() on every get, throwing if that
    // returns null.
    this.withdrawPresenterMembersInjector =
        WithdrawPresenter_MembersInjector.create(spProvider = new Factory<SP>() {
  private final AppComponent appComponent = builder.appComponent;

  @Override
  public SP get() {
    return Preconditions.checkNotNull(
        appComponent.sp(), "Cannot return null from a non-@Nullable component method");
  }
});
    // Same pattern for UserRepository: one lookup on AppComponent per get, with a null result
    // rejected.
    this.userRepositoryProvider = new Factory<UserRepository>() {
  private final AppComponent appComponent = builder.appComponent;

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        appComponent.userRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
};
    this.provideWithdrawalContractViewProvider =
        WithdrawModule_ProvideWithdrawalContractViewFactory.create(builder.withdrawModule);
    // This provider has no caching, so each get on it yields a new presenter with freshly fetched
    // dependencies.
    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            withdrawPresenterMembersInjector, userRepositoryProvider, provideWithdrawalContractViewProvider);
    this.withdrawFragmentMembersInjector =
        WithdrawFragment_MembersInjector.create(withdrawPresenterProvider);
  }

  @Override
  public void inject(WithdrawFragment mFragment) {
    withdrawFragmentMembersInjector.injectMembers(mFragment);
  }

  public static final class Builder {
    private WithdrawModule withdrawModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null through checkNotNull, so these checks only catch a setter
     * that was never called; the IllegalStateException names the missing part.
     */
    public WithdrawComponent build() {
      if (withdrawModule == null) {
        throw new IllegalStateException(WithdrawModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawComponent(this);
    }

    public Builder withdrawModule(WithdrawModule withdrawModule) {
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
