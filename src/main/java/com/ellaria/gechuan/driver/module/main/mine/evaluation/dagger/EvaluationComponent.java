/*
 * Declares the graph for the evaluation screen. EvaluationModule supplies the view, AppComponent
 * supplies shared dependencies, and inject fills an EvaluationFragment's fields. The component
 * carries the FragmentScrop annotation.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation.dagger;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.module.main.mine.evaluation.EvaluationFragment;

import dagger.Component;

@FragmentScrop
@Component(
  modules = {
    EvaluationModule.class
  },
  dependencies = {
    AppComponent.class
  }
)
public interface EvaluationComponent {
  void inject(EvaluationFragment evaluationFragment);
}
