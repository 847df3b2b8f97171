/*
 * Supplies a view chosen at construction time to the component, so whatever builds the presenter
 * receives that same fragment as its view.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical.dagger;

import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AssessmentStatisticalModule {

    private AssessmentStatisticalContract.View mView;

    /**
     * A null view is accepted here but fails later, when the factory's get() checks what this
     * module returns.
     */
    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        mView = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideAssessmentStatisticalContractView() {
        return mView;
    }
}
