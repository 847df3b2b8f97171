/*
 * Wires the task-list screen's dependencies. One provider returns the view held by TaskModule and
 * another asks AppComponent for the carpool repository. Both feed a presenter provider, which in
 * turn feeds a members injector for TaskListFragment. Callers create a Builder, set both
 * taskModule and appComponent, call build, and then call inject once for each fragment instance.
 */
package com.ellaria.gechuan.driver.module.task.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.module.task.TaskListContract;
import com.ellaria.gechuan.driver.module.task.TaskListFragment;
import com.ellaria.gechuan.driver.module.task.TaskListFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.task.TaskListPresenter;
import com.ellaria.gechuan.driver.module.task.TaskListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
    private Provider<TaskListContract.View> provideOrderListContractViewProvider;

    private Provider<CarpoolRepository> carpoolRepositoryProvider;

    private Provider<TaskListPresenter> taskListPresenterProvider;

    private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

    private DaggerTaskComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get returns the module's stored view; a null view fails inside the factory with a
        // NullPointerException instead of reaching the presenter.
        this.provideOrderListContractViewProvider = TaskModule_ProvideOrderListContractViewFactory.create(builder.taskModule);
        // Asks AppComponent for the repository on every get call, and checkNotNull turns a null
        // answer into an immediate NullPointerException.
        this.carpoolRepositoryProvider = new Factory<CarpoolRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CarpoolRepository get() {
                return Preconditions.checkNotNull(appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must run after the two fields above are assigned, because their current values are
        // passed in; reordering would hand the presenter factory null providers. noOp means the
        // presenter gets no field injection beyond its constructor arguments.
        this.taskListPresenterProvider = TaskListPresenter_Factory.create(MembersInjectors.<TaskListPresenter>noOp(), provideOrderListContractViewProvider, carpoolRepositoryProvider);
        // Created last because it needs the presenter provider built just above.
        this.taskListFragmentMembersInjector = TaskListFragment_MembersInjector.create(taskListPresenterProvider);
    }

    @Override
    public void inject(TaskListFragment orderListFragment) {
        // Fills the fragment's injected members from the presenter provider; it only works on a
        // component produced by build, which sets this field during initialize.
        taskListFragmentMembersInjector.injectMembers(orderListFragment);
    }

    public static final class Builder {
        private TaskModule taskModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: calling taskModule(m).build() without appComponent throws IllegalStateException
         * naming AppComponent, so a half-configured component is never constructed.
         */
        public TaskComponent build() {
            if (taskModule == null) {
                throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTaskComponent(this);
        }

        public Builder taskModule(TaskModule taskModule) {
            // Rejects null at set time with a NullPointerException, so the null checks in build
            // only catch setters that were never called.
            this.taskModule = Preconditions.checkNotNull(taskModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
