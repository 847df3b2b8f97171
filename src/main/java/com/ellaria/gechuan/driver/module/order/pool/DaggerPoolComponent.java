/*
 * Builds a PoolPresenter and injects it into a PoolFragment. The Builder takes a PoolModule and an
 * AppComponent. initialize wires the view provider from the module and the order repository and
 * map manager providers from the AppComponent, and PoolPresenter_Factory combines them into the
 * presenter. PoolFragment.onAttach is the caller and creates a new component on every attach.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPoolComponent implements PoolComponent {
  private Provider<PoolContract.View> providePoolContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PoolPresenter> poolPresenterProvider;

  private MembersInjector<PoolFragment> poolFragmentMembersInjector;

  private DaggerPoolComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is assigned last because it reads the three providers above; no caching
   * wraps it, so each inject creates a new PoolPresenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providePoolContractViewProvider =
        PoolModule_ProvidePoolContractViewFactory.create(builder.poolModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            // Calls amapManager on the AppComponent at every get and fails with
            // NullPointerException if it returns null.
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.poolPresenterProvider =
        PoolPresenter_Factory.create(
            MembersInjectors.<PoolPresenter>noOp(),
            providePoolContractViewProvider,
            orderRepositoryProvider,
            amapManagerProvider);

    // Only providers are stored here, so the whole chain is resolved when inject runs, not while
    // the component is being built.
    this.poolFragmentMembersInjector = PoolFragment_MembersInjector.create(poolPresenterProvider);
  }

  @Override
  public void inject(PoolFragment poolFragment) {
    poolFragmentMembersInjector.injectMembers(poolFragment);
  }

  public static final class Builder {
    private PoolModule poolModule;

    private AppComponent appComponent;

    private Builder() {}

    public PoolComponent build() {
      // Fails with IllegalStateException naming the missing class; the setters already reject
      // null, so this fires only when a setter was skipped.
      if (poolModule == null) {
        throw new IllegalStateException(PoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolComponent(this);
    }

    public Builder poolModule(PoolModule poolModule) {
      this.poolModule = Preconditions.checkNotNull(poolModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
