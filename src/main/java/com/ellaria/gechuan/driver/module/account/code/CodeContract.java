/*
 * Defines the contract between the code screen and its presenter: the presenter sends and checks
 * codes and drives an optional face verification, while the view shows the countdown, resets the
 * input and moves on after success.
 */
package com.ellaria.gechuan.driver.module.account.code;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;

public interface CodeContract {
    interface View extends IBaseView<CodeContract.Presenter> {
        Context getContext();

        void sendCodeSuccess();

        void setTimerDisplay(int time);

        void verifyCodeSuccess(String code);

        void resetCodeInput();

        boolean isFirstLogin();
    }

    interface Presenter extends IBasePresenter {
        void sendCode(String phone);

        void verifyCode(String phone, String code);

        void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String code, String phone);

        /**
         * CodePresenter reports result as 1 for a pass and 0 for a failed or missing verification.
         */
        void faceVerityResult(String phone, int result);
    }
}
