/*
 * Defines the two sides of the driver duty screen. The Presenter takes requests for duty status,
 * going on and off duty, face verification and order details. The View receives the resulting duty
 * states and network, location and socket health flags, and supplies a Context.
 */
package com.ellaria.gechuan.driver.module.main.duty;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;

public interface DutyContract {
    interface Presenter extends IBasePresenter {
        void reqDutyStatus();

        void reqOnduty();

        /**
         * 获取人脸认证token
         */
        void getFaceToken();

        void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String faceToken);

        /**
         * 人脸认证结果
         */
        void faceVerityResult(String faceToken, int resultCode);

        void reqOffduty();

        void reqOrderDetail(String orderId, boolean speech);
    }

    /**
     * The fragment implementation keeps network, location and socket as three flags, and all three
     * must be true for the listening look.
     */
    interface View extends IBaseView<Presenter> {
        void showDuty();

        void showOnDuty();

        void showOffDuty();

        void openOrderPopup(String orderId, boolean speech);

        void showNetwork(boolean connected);

        void showLocation(boolean available);

        void showSocket(boolean connected);

        Context getContext();
    }
}
