/*
 * Implements the assessment statistics component by chaining providers: a user repository read
 * from the app component and the module's view feed the presenter factory, whose provider feeds
 * the fragment's members injector. Builder collects both inputs, build() rejects a missing one,
 * and the constructor wires every provider once. inject() then runs the members injector, which
 * pulls a presenter through that chain for the fragment.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical.dagger;

import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalFragment;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalFragment_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AssessmentStatisticalContract.View> provideAssessmentStatisticalContractViewProvider;
    private Provider<AssessmentStatisticalPresenter> assessmentStatisticalPresenterProvider;
    private MembersInjector<AssessmentStatisticalFragment> assessmentStatisticalFragmentMembersInjector;

    private DaggerAssessmentStatisticalComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.userRepositoryProvider = new Factory<UserRepository>() {
            // Captures the app component when initialize runs; each get() asks it for the
            // repository again instead of caching one.
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public UserRepository get() {
                // A null repository from the app component throws here with this message, so the
                // presenter never receives null.
                return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.provideAssessmentStatisticalContractViewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.assessmentStatisticalModule);

        // The no-op injector means nothing is injected into the presenter after construction; it
        // only receives the repository and view providers.
        this.assessmentStatisticalPresenterProvider = AssessmentStatisticalPresenter_Factory.create(MembersInjectors.<AssessmentStatisticalPresenter>noOp(), userRepositoryProvider, provideAssessmentStatisticalContractViewProvider);

        this.assessmentStatisticalFragmentMembersInjector = AssessmentStatisticalFragment_MembersInjector.create(assessmentStatisticalPresenterProvider);
    }

    @Override
    public void inject(AssessmentStatisticalFragment statisticalFragment) {
        // Fills the fragment's injected fields; call it before the fragment touches them.
        assessmentStatisticalFragmentMembersInjector.injectMembers(statisticalFragment);
    }


    public static final class Builder {
        private AssessmentStatisticalModule assessmentStatisticalModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; leaving either unset throws IllegalStateException naming the
         * missing type rather than building a half-wired component.
         */
        public AssessmentStatisticalComponent build() {
            if (assessmentStatisticalModule == null) {
                throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessmentStatisticalComponent(this);
        }

        public Builder assessmentStatisticalModule(AssessmentStatisticalModule assessmentStatisticalModule) {
            // Passing null throws a NullPointerException at once, so build() only ever meets an
            // unset field, never an explicit null.
            this.assessmentStatisticalModule = Preconditions.checkNotNull(assessmentStatisticalModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
