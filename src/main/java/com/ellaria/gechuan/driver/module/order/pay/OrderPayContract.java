/*
 * Declares the view and presenter pair for the screen where the driver pays an order's fee. The
 * presenter holds the order UUID and starts payment by WeChat, Alipay or balance. The view shows
 * the price and the configured channels, launches Alipay or WeChat with the returned payment data,
 * and reports success or failure.
 */
package com.ellaria.gechuan.driver.module.order.pay;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;

/**
 * 司机代付订单费用
 */
public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 按配置展示可用的支付渠道
         */
        void paySwitch(ConfigValueEntity.DriverPayBean driverPayBean);

        void showPriceInfo(double price);

        void paySuccess();

        void payFail();

        void startAlipay(String alipayInfo);

        void startWxpay(WxpayInfo wxpayInfo);

        void close();
    }

    interface Presenter extends IBasePresenter {

        void onCreate();

        void onDestroy();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void reqPayByWeixin();

        void reqPayByAlipay();

        void reqPayByBalance();
    }
}
