/*
 * Pairs the privacy screen's view and presenter. getPrivacy fetches agreement addresses for a
 * type, and navigationWeb receives that type back with the result so the view knows which page to
 * open.
 */
package com.ellaria.gechuan.driver.module.privacy

import com.ellaria.gechuan.driver.common.i.IBasePresenter
import com.ellaria.gechuan.driver.common.i.IBaseView
import com.ellaria.gechuan.driver.config.H5Type

/**
 * 隐私页：查看服务协议和隐私政策
 */
interface PrivacyContract {

    interface View : IBaseView<Presenter> {

        /** 打开协议网页，result 为服务端返回的协议地址 JSON */
        fun navigationWeb(type: H5Type, result: String)
    }

    interface Presenter : IBasePresenter {

        /** 获取协议地址 */
        fun getPrivacy(type: H5Type)
    }
}
