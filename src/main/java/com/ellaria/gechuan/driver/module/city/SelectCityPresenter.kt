/*
 * Loads opened cities from ConfigRepository on an IO thread and delivers them to the view on the
 * main thread. On the first subscribe it also shows the city of AMapManager's last location. It
 * registers itself with the view during construction, so the view can call it as soon as injection
 * finishes.
 */
package com.ellaria.gechuan.driver.module.city

import com.amap.api.location.AMapLocation
import com.ellaria.gechuan.driver.common.BasePresenter
import com.ellaria.gechuan.driver.data.amap.AMapManager
import com.ellaria.gechuan.driver.data.config.ConfigRepository

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class SelectCityPresenter @Inject constructor(private val mView: SelectCityContract.View,
                                              private val configRepository: ConfigRepository,
                                              private val aMapManager: AMapManager):
    BasePresenter(), SelectCityContract.Presenter {

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        // The location is pushed only when mFirstSubscribe is true, not on every resume.
        if (mFirstSubscribe) {
            val location: AMapLocation = aMapManager.lastLocation
            mView.showLocation(location.city)
        }
    }

    override fun getOpenedCity() {
        configRepository.getOpenedCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 { mView.showCity(it) }, Action1 {  })
    }
}
