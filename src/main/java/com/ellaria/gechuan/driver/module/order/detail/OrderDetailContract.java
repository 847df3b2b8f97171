/*
 * Declares the two-way interface for the order-detail screen. View receives order data, fares and
 * dialog requests, while Presenter exposes order requests, payment and calling actions, config
 * queries and face verification. No behaviour lives here. Several View callbacks take the raw
 * SocketPushContent, so push data reaches those dialogs in its received form.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.module.vo.OrderVO;
import com.ellaria.gechuan.driver.module.vo.PassengerVO;
import com.ellaria.gechuan.driver.socket.SocketPushContent;

public interface OrderDetailContract {
    /**
     * Extends IBaseView typed on this contract's Presenter, which ties any implementation to this
     * presenter type.
     */
    interface View extends IBaseView<Presenter> {
        Context getContext();

        /**
         * 返回封装好的订单详情
         *
         * @param order
         */
        void setOrderInfo(OrderVO order);

        /**
         * 展示预付费报价
         *
         * @param estimatePrice
         */
        void showTotalFare(double estimatePrice);

        /**
         * 取消订单弹框
         */
        void showCancelDialog(SocketPushContent socketPushContent);

        /**
         * 预付费开始服务确认框
         */
        void showBeginConfirm();

        /**
         * 返回首页面
         */
        void returnMain();

        /**
         * 关闭改派弹框
         */
        void closeDialog();

        /**
         * 重新加载模板
         */
        void refreshOrder(String orderUuid);

        /**
         * 展示改派弹框
         *
         */
        void showReassignDialog(SocketPushContent socketPushContent);

        /**
         * Takes only a reason string, whereas showReassignDialog receives the whole push content.
         */
        void showReassignedDialog(String reason);

        /**
         * 开始服务成功
         *
         * @param orderUuid
         */
        void orderBeginSuccess(String orderUuid);


        /**
         * 确认收款
         */
        void showPayConfirm();

        /**
         * 确认已收
         */
        void cashSuccess();


        /**
         * 控制司机开关
         */
        void paySwitch(ConfigValueEntity.DriverPayBean payBean);

        /**
         * 展示错误信息
         */
        void showErrorDialog();
    }

    /**
     * Some requests have matching View callbacks: reqOrderBegin with orderBeginSuccess, and
     * receivedCash with cashSuccess.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 订单推送订单uuid
         * @param orderUuid 订单uuid
         */
        void setOrderUuid(String orderUuid);

        /**
         * 推送刷新订单
         */
        void setOrderRefresh();

        /**
         * 请求订单详情
         *
         * @param isForceRefresh 是否强制刷新
         */
        void reqOrderDetail(boolean isForceRefresh);

        /**
         * 获取订单uuid
         * @return String
         */
        String getOrderUuid();

        /**
         * 开始服务
         */
        void reqOrderBegin();

        void rushFare();

        boolean isFirst();

        /**
         * 获取乘客电话
         *
         * @return
         */
        String getPassengerPhone();

        /**
         * 获取乘客隐藏号
         *
         * @return
         */
        String getServiceTel();

        /**
         * 拨打乘客电话
         */
        void callPassenger();

        /**
         * 确认已现金支付
         */
        void receivedCash();

        /**
         * 相关配置参数
         */
        boolean isDriverPayOn();

        /**
         * This is a synchronous query like isDriverPayOn. getSwitchConfig returns nothing, so any
         * fetched setting can only reach the view through a callback such as paySwitch.
         */
        boolean isPrivacyNumber();

        /**
         * Exposes the cost entity for callers to read directly, as getPassengerVO does for
         * passenger data.
         */
        OrderCostEntity getOrderCostEntity();

        void getSwitchConfig();

        void changeFirst();

        void checkPayStatus();

        /**
         * Takes an AMap LatLng together with the verification entity; its outcome is reported
         * separately through faceVerityResult.
         */
        void startFaceVerify(LatLng latLng, FaceVerifyEntity faceVerifyEntity);

        /**
         * Receives the captured image as a string and an integer quality value.
         */
        void faceVerityResult(String image,int quality);

        PassengerVO getPassengerVO();
    }
}
