/*
 * Implements ANavigateComponent by building a provider chain once at construction. The module
 * yields the view, and AppComponent yields UserRepository and AMapManager. These feed the
 * ANavigatePresenter provider, and that provider backs the fragment's members injector. The
 * Builder needs both the module and AppComponent set before build, otherwise build throws. Each
 * inject call runs the same chain against the given fragment.
 */
package com.ellaria.gechuan.driver.module.amap.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.amap.ANavigateContract;
import com.ellaria.gechuan.driver.module.amap.ANavigateFragment;
import com.ellaria.gechuan.driver.module.amap.ANavigateFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.amap.ANavigatePresenter;
import com.ellaria.gechuan.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<ANavigatePresenter> aNavigatePresenterProvider;

  private MembersInjector<ANavigateFragment> aNavigateFragmentMembersInjector;

  private DaggerANavigateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the module from the builder, so aNavigateModule must be set before build.
    this.provideViewProvider = ANavigateModule_ProvideViewFactory.create(builder.aNavigateModule);

    // Looks up the repository lazily: AppComponent is asked on each get, not once here, and a null
    // answer raises NullPointerException.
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

    // Same lazy lookup as the repository provider; each provider captures its own reference to the
    // builder's AppComponent.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order matters: view, repository, manager. The no-op injector leaves the presenter
    // with only its constructor inputs.
    this.aNavigatePresenterProvider =
        ANavigatePresenter_Factory.create(
            MembersInjectors.<ANavigatePresenter>noOp(),
            provideViewProvider,
            userRepositoryProvider,
            amapManagerProvider);

    this.aNavigateFragmentMembersInjector =
        ANavigateFragment_MembersInjector.create(aNavigatePresenterProvider);
  }

  @Override
  public void inject(ANavigateFragment instance) {
    // Fills the fragment's injected fields from the presenter provider; the caller supplies the
    // fragment and the component never creates one.
    aNavigateFragmentMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private ANavigateModule aNavigateModule;

    private AppComponent appComponent;

    private Builder() {}

    public ANavigateComponent build() {
      // Example: setting only appComponent(...) fails here with the ANavigateModule name in the
      // message.
      if (aNavigateModule == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerANavigateComponent(this);
    }

    public Builder aNavigateModule(ANavigateModule aNavigateModule) {
      // Passing null fails immediately with NullPointerException rather than later at build.
      this.aNavigateModule = Preconditions.checkNotNull(aNavigateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
