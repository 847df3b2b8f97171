/*
 * Declares the Dagger component for the feedback screen, scoped with FragmentScrop, drawing
 * dependencies from AppComponent and bindings from FeedbackModule to inject FeedbackFragment.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.help.feedback.FeedbackFragment;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = FeedbackModule.class
)
public interface FeedbackComponent {
    void inject(FeedbackFragment feedbackFragment);
}
