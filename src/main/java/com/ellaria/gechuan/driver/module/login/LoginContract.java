/*
 * Pairs the login screen's view and presenter. The view collects the phone number and password and
 * calls the presenter to log in, read the saved account and read config. The presenter answers
 * through the View callbacks: success, first login, disabled account, cleared password and web
 * page navigation.
 */
package com.ellaria.gechuan.driver.module.login;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;

public interface LoginContract {

    interface View extends IBaseView<LoginContract.Presenter> {
        /**
         * LoginFragment uses the phone to open the identity screen with its first-login flag true.
         */
        void loginIsFirst(String phone);
        void loginSuccess();
        void changPwdDisplay(boolean isOpen);
        void clearPwd();
        void showAccountUnavailable(String disableReason);
        /**
         * The result is a JSON string; LoginFragment reads a URL from it according to type.
         */
        void navigationWeb(H5Type type, String result);//跳转协议页面
        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void reqLogin(String phone, String pwd, boolean isShowDialog); //登录
        void saveAccount(String phone);//保存账号
        String getAccount();//获取账号
        void getPrivacy(H5Type type);
        ConfigValueEntity.CommonBean getCommonConfig();
        ConfigValueEntity.LoginBean getLoginConfig();
        String getServiceTel();//获取客服电话
        void faceVerityResult(String path, int score);
        void startFaceVerify(FaceVerifyEntity entity, DriverEntity driverEntity, String imgUrl);
    }
}
