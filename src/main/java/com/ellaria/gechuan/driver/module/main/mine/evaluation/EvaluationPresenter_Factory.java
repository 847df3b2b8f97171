/*
 * Builds EvaluationPresenter instances for injection. get asks each provider for a fresh value and
 * passes both to the presenter constructor. It then runs the members injector on the new object
 * before returning it, so every call yields a new presenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  /**
   * Runs after construction to fill injected fields; the component passes a no-op injector here.
   */
  private final MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    this.evaluationPresenterMembersInjector = evaluationPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return MembersInjectors.injectMembers(
        evaluationPresenterMembersInjector, new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used by the component's initialize; it is the same as calling the
   * constructor.
   */
  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(evaluationPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
