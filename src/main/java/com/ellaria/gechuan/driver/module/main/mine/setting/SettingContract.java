/*
 * Defines the settings view and presenter pair. The presenter supplies the about path, the
 * screen-on flag and logout, and it reports back through the view's logoutSuccess.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface SettingContract {

    interface Presenter extends IBasePresenter {

        String getAbout();

        void reqLogout();

        /**
         * Returns the stored keep-screen state that the fragment's switch mirrors; setScreenStatue
         * writes it.
         */
        boolean getScreenStatue();

        void setScreenStatue(boolean status);

    }

    interface View extends IBaseView<Presenter> {

        Context getContext();

        /**
         * 展示调试版本
         */
        void showDebugVersion();

        /**
         * 退出成功
         */
        void logoutSuccess();
    }

}
