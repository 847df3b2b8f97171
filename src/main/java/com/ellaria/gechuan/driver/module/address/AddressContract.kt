/*
 * Pairs the view and presenter of the address search screen: the presenter searches by keyword and
 * reads or stores the chosen address, while the view receives the presenter, the result list and
 * the city name.
 */
package com.ellaria.gechuan.driver.module.address

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView
import com.ellaria.gechuan.driver.module.vo.AddressVO

interface AddressContract {
    interface View:IBaseView<Presenter>{

        fun setPresenter(presenter: Presenter)
        fun showAddress(vos: List<AddressVO>)

        fun setCity(city: String)
    }

    interface Presenter:IBasePresenter{
        fun search(keyword: String)
        fun cacheAddress(vo: AddressVO)

        fun getCacheAddress(): AddressVO?
        fun onCreate()
        fun onDestroy()
    }
}
