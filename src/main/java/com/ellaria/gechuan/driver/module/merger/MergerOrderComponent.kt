/*
 * Dagger component that injects MergerOrderActivity, taking app-wide bindings from AppComponent
 * and the screen's view from MergerOrderModule.
 */
package com.ellaria.gechuan.driver.module.merger

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MergerOrderModule::class])
interface MergerOrderComponent {
    fun inject(mergerOrderActivity: MergerOrderActivity)
}
