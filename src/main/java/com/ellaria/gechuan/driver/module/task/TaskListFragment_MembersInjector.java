/*
 * Sets the fragment's presenter field from a provider. Each call to injectMembers or
 * injectMPresenter takes a new value from that provider.
 */
package com.ellaria.gechuan.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListPresenter> mPresenterProvider;

  public TaskListFragment_MembersInjector(Provider<TaskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> mPresenterProvider) {
    return new TaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectMPresenter(
      TaskListFragment instance, Provider<TaskListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
