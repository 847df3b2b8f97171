/*
 * Defines the view and presenter pair for setting a new password. The presenter performs the reset
 * and exposes the login configuration, and the view is told when the reset has finished.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;

public interface NewPwdContract {

    interface View extends IBaseView<Presenter> {

        void resetSuccess(boolean result);

    }


    interface Presenter extends IBasePresenter {

        void resetPwd(String phone, String code, String randomIdCardNo, String encodePwd);

        ConfigValueEntity.LoginBean getLoginConfig();

    }
}
