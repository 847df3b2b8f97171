/*
 * Wires the queue detail screen for Dagger. The app-wide component supplies the repositories,
 * CarpoolQueueDetailModule supplies the view, and inject fills the fragment's presenter field.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,
    modules = {CarpoolQueueDetailModule.class})
public interface CarpoolQueueDetailComponent {
  void inject(CarpoolQueueDetailFragment fragment);
}
