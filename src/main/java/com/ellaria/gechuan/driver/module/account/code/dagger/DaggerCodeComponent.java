/*
 * Implements CodeComponent by wiring every provider once, at construction. The Builder requires a
 * CodeModule and an AppComponent, initialize turns each dependency into a Provider, and inject
 * hands a CodeFragment to a members injector that asks codePresenterProvider for a presenter.
 * Providers backed by AppComponent call through to the parent component on every get and reject a
 * null result. The presenter provider combines the view from CodeModule, the user and config
 * repositories, and a members injector built from spProvider.
 */
package com.ellaria.gechuan.driver.module.account.code.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.code.CodeContract;
import com.ellaria.gechuan.driver.module.account.code.CodeFragment;
import com.ellaria.gechuan.driver.module.account.code.CodeFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.account.code.CodePresenter;
import com.ellaria.gechuan.driver.module.account.code.CodePresenter_Factory;
import com.ellaria.gechuan.driver.module.account.code.CodePresenter_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {
  private Provider<CodeContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private MembersInjector<CodePresenter> codePresenterMembersInjector;

  private Provider<SP> spProvider;

  private Provider<CodePresenter> codePresenterProvider;

  private MembersInjector<CodeFragment> codeFragmentMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider must exist before it is passed into the next create
   * call. So spProvider comes before the presenter members injector, and all four presenter inputs
   * come before codePresenterProvider, which in turn comes before the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.spProvider =
        new Factory<SP>() {
          // Captures the parent component at build time. get asks it for the SP on every call
          // instead of keeping the first result, so the presenter receives whatever AppComponent
          // returns at that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.codePresenterMembersInjector =
        CodePresenter_MembersInjector.create(
            spProvider);

    this.provideViewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);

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

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The three providers supply the presenter's constructor inputs. codePresenterMembersInjector,
    // built from spProvider, is applied to the presenter afterwards.
    this.codePresenterProvider =
        CodePresenter_Factory.create(
            codePresenterMembersInjector,
            provideViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.codeFragmentMembersInjector = CodeFragment_MembersInjector.create(codePresenterProvider);
  }

  @Override
  public void inject(CodeFragment fragment) {
    codeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CodeModule codeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory, and building with either unset throws IllegalStateException
     * naming the missing class. The setters already reject null, so a built component always holds
     * both.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    public Builder codeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
