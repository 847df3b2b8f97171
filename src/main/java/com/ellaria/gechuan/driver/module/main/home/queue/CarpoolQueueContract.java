/*
 * Defines the two sides of the carpool queue button bar. The Presenter asks for the queue status,
 * the cities that can be queued in, joining (after an optional face check) and leaving the queue,
 * and order details for pushed orders. The View shows the queue states, the city picker, order
 * popups and merged orders, and the network, location and socket health flags.
 */
package com.ellaria.gechuan.driver.module.main.home.queue;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity;

import java.util.List;

public interface CarpoolQueueContract {
    interface Presenter extends IBasePresenter {
        /**
         * 查询排队状态
         */
        void reqQueueStatus();

        /**
         * 在指定城市排队
         */
        void reqOnQueue(String cityUuid);

        /**
         * 退出排队
         */
        void reqOffQueue();

        /**
         * 获取可排队的城市
         */
        void reqCity();

        void reqOrderDetail(String orderUuid, String mainOrderUuid, boolean showPop);

        /**
         * 获取人脸认证token，通过后排队
         */
        void getFaceToken(String cityUuid);

        void startFaceVerify(FaceVerifyEntity entity, String account, String cityUuid);

        /**
         * 人脸认证结果
         */
        void faceVerityResult(String account, int result);
    }

    interface View extends IBaseView<Presenter> {
        Context getContext();

        /**
         * 排队连接中
         */
        void showQueue();

        void showOnQueue();

        void showOffQueue();

        /**
         * 排队失败提示
         */
        void showFailOrderDialog(String message);

        /**
         * 选择排队城市
         */
        void showCityPop(List<QueueCityEntity> cityList);

        void openOrderPopup(String orderUuid, String mainOrderUuid, boolean isAssign);

        /**
         * 合并派单
         */
        void openMergerOrder(String[] orderUuids);

        void showNetwork(boolean connected);

        void showLocation(boolean available);

        void showSocket(boolean connected);
    }
}
