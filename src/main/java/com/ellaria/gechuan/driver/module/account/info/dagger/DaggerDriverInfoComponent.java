/*
 * Wires the driver-info screen together. A Builder collects a DriverInfoMoudle and an
 * AppComponent, and the constructor links providers so that the view comes from the module and the
 * UserRepository comes from the AppComponent. Both feed the DriverInfoPresenter factory, whose
 * provider backs the fragment's members injector. inject hands a DriverInfoFragment to that
 * injector. The providers are built once and reused for every inject call.
 */
package com.ellaria.gechuan.driver.module.account.info.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoContract;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoFragment;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoPresenter;
import com.ellaria.gechuan.driver.module.account.info.DriverInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private Provider<DriverInfoContract.View> provideDriverInfoContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverInfoPresenter> driverInfoPresenterProvider;

  private MembersInjector<DriverInfoFragment> driverInfoFragmentMembersInjector;

  private DaggerDriverInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the view and repository providers must exist before the presenter factory
   * takes them, and the presenter provider must exist before the fragment injector is created from
   * it.
   */
  private void initialize(final Builder builder) {

    this.provideDriverInfoContractViewProvider =
        DriverInfoMoudle_ProvideDriverInfoContractViewFactory.create(builder.driverInfoMoudle);

    // Reads the repository from the AppComponent on every get instead of once. A null return
    // throws NullPointerException with the given message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means the presenter gets nothing after construction; only its
    // constructor arguments are supplied.
    this.driverInfoPresenterProvider =
        DriverInfoPresenter_Factory.create(
            MembersInjectors.<DriverInfoPresenter>noOp(),
            provideDriverInfoContractViewProvider,
            userRepositoryProvider);

    this.driverInfoFragmentMembersInjector =
        DriverInfoFragment_MembersInjector.create(driverInfoPresenterProvider);
  }

  /**
   * Sets the fragment's injected members through the injector that initialize built.
   */
  @Override
  public void inject(DriverInfoFragment fragment) {
    driverInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverInfoMoudle driverInfoMoudle;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both builder setters are required. For example, calling build after only appComponent(...)
     * throws IllegalStateException saying that DriverInfoMoudle must be set.
     */
    public DriverInfoComponent build() {
      if (driverInfoMoudle == null) {
        throw new IllegalStateException(DriverInfoMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /**
     * A null argument fails right away with NullPointerException, so build's null checks only
     * catch a setter that was never called.
     */
    public Builder driverInfoMoudle(DriverInfoMoudle driverInfoMoudle) {
      this.driverInfoMoudle = Preconditions.checkNotNull(driverInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
