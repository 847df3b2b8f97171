/*
 * Carries the screen's view object, given at construction, and supplies it to the component
 * whenever a TaskListContract.View is requested.
 */
package com.ellaria.gechuan.driver.module.task.dagger;

import com.ellaria.gechuan.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskModule {
    private TaskListContract.View mView;

    public TaskModule(TaskListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TaskListContract.View provideOrderListContractView() {
        return mView;
    }
}
