/*
 * Pairs the password-change presenter and view. The view asks the presenter to reset the password
 * and hears back through resetSucc or resetFail. After success it requests logout and is told
 * through logoutSuccess. The presenter also exposes the config beans that choose the password rule
 * and screenshot blocking.
 */
package com.ellaria.gechuan.driver.module.account.modify;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;

public interface PwdModifyContract {
    interface Presenter extends IBasePresenter {
        void resetPw(String newPw, String oldPw);
        void reqLogout();
        ConfigValueEntity.CommonBean getCommonConfig();
        ConfigValueEntity.LoginBean getLoginConfig();
    }
    interface View extends IBaseView<Presenter>{
        void resetSucc();
        void resetFail(int errCode,String message);
        void logoutSuccess();
        Context getContext();
    }
}
