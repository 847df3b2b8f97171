/*
 * Fills the two injected fields of a GuideActivity from their providers. injectMembers sets both
 * in one pass after a null check. The static injectMSP and injectMUserRepository each set a single
 * field from a provider passed in per call, and they have no null check.
 */
package com.ellaria.gechuan.driver.module.guide;

import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    this.mSPProvider = mSPProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, mSP first; if the first provider throws, mUserRepository keeps its
    // previous value.
    instance.mSP = mSPProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    return new GuideActivity_MembersInjector(mSPProvider, mUserRepositoryProvider);
  }

  /**
   * Calls get once and overwrites only mSP, leaving mUserRepository as it was.
   */
  public static void injectMSP(GuideActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMUserRepository(
      GuideActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
