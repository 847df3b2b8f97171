/*
 * Sets a fragment's mPresenter from a provider. injectMembers() checks the instance for null and
 * then assigns a fresh value from the provider, while injectMPresenter() makes the same assignment
 * for a given provider without the null check.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalFragment_MembersInjector
    implements MembersInjector<AssessmentStatisticalFragment> {
  private final Provider<AssessmentStatisticalPresenter> mPresenterProvider;

  public AssessmentStatisticalFragment_MembersInjector(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalFragment> create(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    return new AssessmentStatisticalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalFragment instance) {
    // A null fragment fails with a NullPointerException that names the cause, before the provider
    // is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AssessmentStatisticalFragment instance,
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
