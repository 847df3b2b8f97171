/*
 * Wires the carpool queue button bar for Dagger: the app-wide component supplies the repositories
 * and the map manager, CarpoolQueueModule supplies the view, and inject fills the fragment's
 * presenter field.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import com.ellaria.gechuan.annotation.FragmentScrop;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolQueueModule.class)
public interface CarpoolQueueComponent {
    void inject(CarpoolQueueFragment fragment);
}
