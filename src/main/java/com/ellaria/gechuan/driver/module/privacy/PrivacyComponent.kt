/*
 * Activity-scoped Dagger component for the privacy screen. It combines AppComponent's bindings
 * with the view from PrivacyModule and injects them into PrivacyActivity.
 */
package com.ellaria.gechuan.driver.module.privacy

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PrivacyModule::class))
interface PrivacyComponent {

    fun inject(activity: PrivacyActivity)
}
