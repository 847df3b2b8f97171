/*
 * Runs AMap POI keyword searches limited to the current city, turns each hit into an AddressVO for
 * the view, and stores or reads the chosen address through DutyRepository. The city comes from
 * AMapManager's last location on first subscribe and can be replaced by a UIEvent over EventBus.
 * The presenter registers itself with the view while being constructed, and stays registered with
 * EventBus from onCreate until onDestroy.
 */
package com.ellaria.gechuan.driver.module.address

import androidx.fragment.app.Fragment

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ellaria.gechuan.driver.common.BasePresenter
import com.ellaria.gechuan.driver.data.amap.AMapManager
import com.ellaria.gechuan.driver.data.duty.DutyRepository
import com.ellaria.gechuan.driver.event.UIEvent
import com.ellaria.gechuan.driver.module.vo.AddressVO

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressPresenter @Inject constructor(
        private val mView: AddressContract.View,
        private val dutyRepository: DutyRepository,
        private val aMapManager: AMapManager
) : BasePresenter(), AddressContract.Presenter {

    init {
        mView.setPresenter(this)
    }

    private var query: PoiSearch.Query? = null

    /**
     * Must be set by subscribe or onEvent before search runs, since reading an unset lateinit
     * throws.
     */
    private lateinit var city:String

    override fun onCreate() {
        EventBus.getDefault().register(this)
    }

    override fun subscribe() {
        super.subscribe()
        // Applies the location's city only when BasePresenter's mFirstSubscribe is set.
        if (mFirstSubscribe) {
            city = aMapManager.lastLocation.city
            mView.setCity(city)
        }
    }

    override fun search(keyword: String) {
        query = PoiSearch.Query(keyword, null, city)
        query?.apply {
            // cityLimit keeps hits inside city, and page 1 of size 10 means at most ten results
            // per search.
            cityLimit = true
            pageNum = 1
            pageSize = 10
        }
        // The cast requires the view to be a Fragment, whose context the search needs.
        val poiSearch: PoiSearch = PoiSearch((mView as Fragment).context, query)
        poiSearch.searchPOIAsyn()
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(p0: PoiResult, rCode: Int) {
                // 1000 is the AMap success code
                if (rCode == 1000) {
                    val list = mutableListOf<AddressVO>()
                    p0.pois.apply {
                        // An empty hit list still reaches showAddress as an empty list, clearing
                        // the shown results; other result codes leave the view untouched.
                        if (!isEmpty()) {
                            forEach {
                                val vo = AddressVO().apply {
                                    address = it.title
                                    addressDetail = it.snippet
                                    lat = it.latLonPoint.latitude
                                    lng = it.latLonPoint.longitude
                                }
                                list.add(vo)
                            }
                        }
                    }
                    mView.showAddress(list)
                }

            }

            override fun onPoiItemSearched(p0: PoiItem, p1: Int) {
            }

        })
    }

    override fun cacheAddress(vo: AddressVO) {
        dutyRepository.cacheAddress(vo)
    }

    override fun getCacheAddress(): AddressVO? {
        return dutyRepository.getCacheAddress()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UIEvent){
        // event carrying a newly chosen city name in obj1
        if (event.type==1000){
            // The new city drives the next search and the label; main-thread delivery lets it
            // touch the view directly.
            city = event.obj1 as String
            mView.setCity(city)
        }
    }
}
