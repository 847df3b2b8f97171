/*
 * Wires the order list fragment's presenter. The builder requires a module and an app component,
 * initialize chains providers built from them into a presenter factory, and inject hands the
 * fragment to a members injector that sets its presenter. The presenter factory does no caching,
 * so each inject call creates a new presenter.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolOrdreListComponent implements CarpoolOrdreListComponent {
  private Provider<CarpoolOrderListContract.View> provideOrderListContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolOrderListPresenter> carpoolOrderListPresenterProvider;

  private MembersInjector<CarpoolOrderListFragment> carpoolOrderListFragmentMembersInjector;

  private DaggerCarpoolOrdreListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and repository providers must exist before the presenter factory is
   * created from them, and that factory must exist before the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.provideOrderListContractViewProvider =
        CarpoolOrderListModule_ProvideOrderListContractViewFactory.create(
            builder.carpoolOrderListModule);

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            // The app component is asked on every get(), not once, and a null answer throws with
            // the quoted message; the user repository provider below works the same way.
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.carpoolOrderListPresenterProvider =
        CarpoolOrderListPresenter_Factory.create(
            MembersInjectors.<CarpoolOrderListPresenter>noOp(),
            provideOrderListContractViewProvider,
            carpoolRepositoryProvider,
            userRepositoryProvider);

    this.carpoolOrderListFragmentMembersInjector =
        CarpoolOrderListFragment_MembersInjector.create(carpoolOrderListPresenterProvider);
  }

  @Override
  public void inject(CarpoolOrderListFragment orderListFragment) {
    // Each call runs the fragment injector, which asks the presenter factory for a new presenter.
    carpoolOrderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  public static final class Builder {
    private CarpoolOrderListModule carpoolOrderListModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolOrdreListComponent build() {
      // Both parts are required; build throws IllegalStateException naming the missing class
      // rather than building a component with null dependencies.
      if (carpoolOrderListModule == null) {
        throw new IllegalStateException(
            CarpoolOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolOrdreListComponent(this);
    }

    public Builder carpoolOrderListModule(CarpoolOrderListModule carpoolOrderListModule) {
      // Null arguments are rejected when set, so the checks in build only catch a setter that was
      // never called.
      this.carpoolOrderListModule = Preconditions.checkNotNull(carpoolOrderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
