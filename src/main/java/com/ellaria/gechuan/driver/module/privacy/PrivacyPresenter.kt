/*
 * Fetches the agreement addresses for the privacy screen. getPrivacy subscribes to the config
 * request on an IO thread and observes on the main thread, showing loading while it runs. It
 * passes the caller's type and the result back to the view. Errors are only logged, so the view
 * gets no navigation callback when the request fails.
 */
package com.ellaria.gechuan.driver.module.privacy

import com.ellaria.gechuan.driver.common.BasePresenter
import com.ellaria.gechuan.driver.config.H5Type
import com.ellaria.gechuan.driver.data.config.ConfigRepository
import com.socks.library.KLog

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class PrivacyPresenter @Inject constructor(private val mView: PrivacyContract.View,
                                           private val configRepository: ConfigRepository) :
    BasePresenter(), PrivacyContract.Presenter {

    override fun getPrivacy(type: H5Type) {
        mSubscriptions.add(configRepository.getPrivacy()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showLoadingView(true) }
            .doAfterTerminate { mView.hideLoadingView() }
            .subscribe(Action1 { mView.navigationWeb(type, it) }, Action1 { KLog.e(it) }))
    }
}
