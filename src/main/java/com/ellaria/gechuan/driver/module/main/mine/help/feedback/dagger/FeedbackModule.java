/*
 * Hands the feedback view given to its constructor into the Dagger graph, so anything needing
 * FeedbackContract.View receives that same instance.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback.dagger;

import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private FeedbackContract.View mView;

    public FeedbackModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView(){
        return mView;
    }

}
