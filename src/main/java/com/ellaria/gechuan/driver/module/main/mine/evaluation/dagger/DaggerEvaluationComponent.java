/*
 * Assembles the evaluation screen's dependency graph and injects it into an EvaluationFragment.
 * The Builder must receive both an EvaluationModule and an AppComponent before build. initialize
 * then chains the providers: the repository comes from the AppComponent and the view from the
 * module. Both feed the presenter factory, whose provider is handed to the fragment's members
 * injector. inject only runs that injector.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationContract;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationFragment;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EvaluationContract.View> provideEvaluationContractViewProvider;

  private Provider<EvaluationPresenter> evaluationPresenterProvider;

  private MembersInjector<EvaluationFragment> evaluationFragmentMembersInjector;

  private DaggerEvaluationComponent(Builder builder) {  initialize(builder);
  }


  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get asks the AppComponent again rather than caching the result, and fails at once if it
    // returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideEvaluationContractViewProvider = EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);
    // No scoping wrapper is applied, so each request for a presenter builds a new one. The no-op
    // injector means no fields are set on it after construction.
    this.evaluationPresenterProvider =
        EvaluationPresenter_Factory.create(
          MembersInjectors.<EvaluationPresenter>noOp(),
          userRepositoryProvider,
          provideEvaluationContractViewProvider);
    this.evaluationFragmentMembersInjector =
        EvaluationFragment_MembersInjector.create(evaluationPresenterProvider);
  }

  @Override
  public void inject(EvaluationFragment evaluationFragment) {
    evaluationFragmentMembersInjector.injectMembers(evaluationFragment);
  }

  public static final class Builder {
    private EvaluationModule evaluationModule;

    private AppComponent appComponent;

    private Builder() {}
    
    /**
     * A missing module or component is caught here, before any provider is wired, and the missing
     * type is named in the message.
     */
    public EvaluationComponent build() {
      if (evaluationModule == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }
    
    public Builder evaluationModule(EvaluationModule evaluationModule) {
      // Null is rejected at the setter, so the null checks in build only catch a setter that was
      // never called.
      this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
