/*
 * An activity-scoped Dagger component that draws bindings from AppComponent and ConfirmFeeModule
 * to fill ConfirmFeeActivity's injected fields.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ConfirmFeeModule::class])
interface ConfirmFeeComponent {
    fun inject(activity: ConfirmFeeActivity)
}
