/*
 * Declares the Dagger component, in the FragmentScrop scope, that fills the assessment statistics
 * fragment's injected fields from the app component and a view module.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.statistical.AssessmentStatisticalFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AssessmentStatisticalModule.class)
public interface AssessmentStatisticalComponent {
    /**
     * Call once per fragment before it uses any injected field.
     */
    void inject(AssessmentStatisticalFragment statisticalFragment);
}
