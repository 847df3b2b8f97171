/*
 * Declares the single injection entry point for TaskListFragment, built from TaskModule plus what
 * AppComponent exposes, under the FragmentScrop scope.
 */
package com.ellaria.gechuan.driver.module.task.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.task.TaskListFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = TaskModule.class, dependencies = AppComponent.class)
public interface TaskComponent {
    void inject(TaskListFragment orderListFragment);
}
