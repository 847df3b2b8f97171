/*
 * Supplies the view for the task screen by calling TaskModule.provideOrderListContractView on
 * every get, so it keeps no copy of its own.
 */
package com.ellaria.gechuan.driver.module.task.dagger;

import com.ellaria.gechuan.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvideOrderListContractViewFactory implements Factory<TaskListContract.View> {
    private final TaskModule module;

    public TaskModule_ProvideOrderListContractViewFactory(TaskModule module) {
        this.module = module;
    }

    @Override
    public TaskListContract.View get() {
        // Null from the module is not passed on; checkNotNull throws a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(module.provideOrderListContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used by the component's initialize step.
     */
    public static Factory<TaskListContract.View> create(TaskModule module) {
        return new TaskModule_ProvideOrderListContractViewFactory(module);
    }
}
