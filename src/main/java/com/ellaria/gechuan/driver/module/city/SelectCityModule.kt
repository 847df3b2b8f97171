/*
 * Supplies the view instance given at construction, so Dagger can pass the fragment into
 * SelectCityPresenter's constructor.
 */
package com.ellaria.gechuan.driver.module.city

import dagger.Module
import dagger.Provides

@Module
class SelectCityModule(private val mView: SelectCityContract.View) {

    @Provides
    internal fun provideSelectCityContractView(): SelectCityContract.View {
        return mView
    }
}
