/*
 * Holds the view it was constructed with and hands it to Dagger as PrivacyContract.View for the
 * presenter.
 */
package com.ellaria.gechuan.driver.module.privacy

import dagger.Module
import dagger.Provides

@Module
class PrivacyModule(private val mView: PrivacyContract.View) {

    @Provides
    internal fun providePrivacyContractView(): PrivacyContract.View {
        return mView
    }
}
