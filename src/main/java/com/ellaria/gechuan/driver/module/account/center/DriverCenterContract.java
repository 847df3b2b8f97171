/*
 * Pairs the driver center view, which displays an avatar, with a presenter that loads driver info
 * and changes the avatar. Both extend the shared base interfaces.
 */
package com.ellaria.gechuan.driver.module.account.center;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface DriverCenterContract {
    interface View extends IBaseView<DriverCenterContract.Presenter> {
        void showAvatar(String avatar);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 加载司机信息
         */
        void reqDriverInfo();

        /**
         * 修改头像
         */
        void reqChangeAvatar();
    }
}
