/*
 * Builds the object graph for the identity screen. The builder collects an IdentifyModule and an
 * AppComponent. initialize then chains providers from them: the user repository from AppComponent,
 * the view from the module, and the presenter from both. inject hands the fragment a presenter
 * from that chain, and build refuses to proceed unless both inputs were set.
 */
package com.ellaria.gechuan.driver.module.account.identity.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.identity.IdentifyContract;
import com.ellaria.gechuan.driver.module.account.identity.IdentifyPresenter;
import com.ellaria.gechuan.driver.module.account.identity.IdentifyPresenter_Factory;
import com.ellaria.gechuan.driver.module.account.identity.IdentityFragment;
import com.ellaria.gechuan.driver.module.account.identity.IdentityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentifyComponent implements IdentifyComponent {
  private MembersInjector<IdentityFragment> identityFragmentMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdentifyContract.View> provideViewProvider;

  private Provider<IdentifyPresenter> identifyPresenterProvider;

  private DaggerIdentifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts AppComponent.userRepository() into a Provider that calls the component on every get,
    // and checkNotNull throws if that method returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Read from the builder once, so changing the builder after build does not affect this
          // provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order matters: the view and repository providers must exist before the presenter factory
    // that takes them, and the presenter provider must exist before the fragment injector.
    this.provideViewProvider = IdentifyModule_ProvideViewFactory.create(builder.identifyModule);

    this.identifyPresenterProvider =
        IdentifyPresenter_Factory.create(
            MembersInjectors.<IdentifyPresenter>noOp(),
            userRepositoryProvider,
            provideViewProvider);

    this.identityFragmentMembersInjector =
        IdentityFragment_MembersInjector.create(identifyPresenterProvider);
  }

  @Override
  public void inject(IdentityFragment fragment) {
    identityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private IdentifyModule identifyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one is reported by class name here at build time
     * rather than as a null failure during injection.
     */
    public IdentifyComponent build() {
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder identifyModule(IdentifyModule identifyModule) {
      // Passing null throws at once, so build's checks only catch a setter that was never called.
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
