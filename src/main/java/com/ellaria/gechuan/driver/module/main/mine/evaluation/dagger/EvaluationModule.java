/*
 * Supplies the EvaluationContract.View given at construction, so the presenter is built around
 * that view.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation.dagger;

import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Provides;

@dagger.Module
public class EvaluationModule {

    /**
     * Not checked for null here; the provider factory rejects a null on each get.
     */
    private EvaluationContract.View mView;

    public EvaluationModule(EvaluationContract.View view){
        mView = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView(){
        return mView;
    }
}
