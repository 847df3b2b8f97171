/*
 * Pairs the cancel-order screen with its presenter. The presenter keeps the order id set by the
 * screen, requests the cancel description and the reasons, and submits the chosen reason. The
 * screen shows the description and reasons and is told of success with the order id.
 */
package com.ellaria.gechuan.driver.module.order.cancel;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.CancelDesVO;
import com.ellaria.gechuan.driver.module.vo.CancelReasonVO;

import java.util.List;

/**
 * 取消订单
 */
public interface OrderCancelContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 取消说明
         */
        void showCancelDes(CancelDesVO vo);

        /**
         * 可选的取消原因
         */
        void showCancelMsg(List<CancelReasonVO> list);

        void cancelSuccess(String orderUuid);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void reqCancelDes();

        void reqCancelMsg();

        /**
         * 提交取消
         *
         * @param content 取消原因
         */
        void submitCancel(String content);
    }
}
