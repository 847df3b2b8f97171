/*
 * Pairs the city picker's view and presenter. The presenter fetches opened cities and pushes them,
 * along with the located city, into the view.
 */
package com.ellaria.gechuan.driver.module.city

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView
import com.ellaria.gechuan.driver.data.entity.OpenedEntity

interface SelectCityContract {

    interface View: IBaseView<Presenter> {

        fun setPresenter(presenter: Presenter)

        fun showCity(vos: List<OpenedEntity>)

        fun showLocation(city: String?)
    }

    interface Presenter: IBasePresenter {

        fun getOpenedCity()
    }
}
