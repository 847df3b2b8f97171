/*
 * This Dagger component is scoped to the activity. It takes app-wide bindings from AppComponent
 * and the view from SelectCityModule, and injects SelectCityActivity.
 */
package com.ellaria.gechuan.driver.module.city

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SelectCityModule::class))
interface SelectCityComponent {

    fun inject(selectCityActivity: SelectCityActivity)
}
