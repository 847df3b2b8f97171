/*
 * Builds an AssessmentStatisticalPresenter on each get(). It reads the repository and the view
 * from their providers, constructs the presenter with them, and runs the members injector on the
 * new instance before returning it. create() only wraps the three arguments, and since no instance
 * is cached, every get() yields a new presenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory
    implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter>
      assessmentStatisticalPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  /**
   * Arguments are stored as given, without null checks, so a null provider fails only when get()
   * runs.
   */
  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter>
          assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.assessmentStatisticalPresenterMembersInjector =
        assessmentStatisticalPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // The repository provider is asked before the view provider, matching the constructor's
    // parameter order, and the injector then sees a fully constructed presenter.
    return MembersInjectors.injectMembers(
        assessmentStatisticalPresenterMembersInjector,
        new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter>
          assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(
        assessmentStatisticalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
