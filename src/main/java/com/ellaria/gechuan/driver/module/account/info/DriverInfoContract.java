/*
 * Pairs the driver-info screen's view and presenter. The view adds nothing to the base view
 * contract, and the presenter offers two requests: one for the driver's comment details and one
 * for the driver's details.
 */
package com.ellaria.gechuan.driver.module.account.info;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.account.center.DriverCenterContract;

public interface DriverInfoContract {
    interface View extends IBaseView<DriverInfoContract.Presenter> {

    }

    interface Presenter extends IBasePresenter {
        /**
         * 司机评论明细
         */
        void reqCommentList();

        /**
         * 请求司机详情
         */
        void reqDriverInfo();

    }
}
