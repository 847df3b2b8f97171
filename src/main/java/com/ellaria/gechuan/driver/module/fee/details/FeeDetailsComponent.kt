/*
 * Activity-scoped Dagger component for fee details; it takes shared bindings from AppComponent and
 * the view from FeeDetailsModule.
 */
package com.ellaria.gechuan.driver.module.fee.details

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [FeeDetailsModule::class])
interface FeeDetailsComponent {
    fun inject(activity: FeeDetailsActivity)
}
