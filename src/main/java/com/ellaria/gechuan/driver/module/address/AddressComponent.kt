/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with the view from
 * AddressModule to inject AddressActivity.
 */
package com.ellaria.gechuan.driver.module.address

import com.ellaria.gechuan.annotation.ActivityScope
import com.ellaria.gechuan.driver.common.dagger.AppComponent

import dagger.Component

@ActivityScope
@Component(dependencies = [(AppComponent::class)], modules = [(AddressModule::class)])
interface AddressComponent{
    fun inject(activity: AddressActivity)
}
