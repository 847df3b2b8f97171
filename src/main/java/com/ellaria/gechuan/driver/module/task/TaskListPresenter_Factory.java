/*
 * Builds a new TaskListPresenter on each get() from the view and repository providers, then runs
 * the members injector on it before returning it.
 */
package com.ellaria.gechuan.driver.module.task;

import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> taskListPresenterMembersInjector;

  private final Provider<TaskListContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.taskListPresenterMembersInjector = taskListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // injectMembers applies the injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        taskListPresenterMembersInjector,
        new TaskListPresenter(viewProvider.get(), carpoolRepositoryProvider.get()));
  }

  /**
   * Static entry point that takes the same three arguments as the constructor.
   */
  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new TaskListPresenter_Factory(
        taskListPresenterMembersInjector, viewProvider, carpoolRepositoryProvider);
  }
}
