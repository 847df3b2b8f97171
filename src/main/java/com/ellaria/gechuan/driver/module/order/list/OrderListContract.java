/*
 * Pairs the order list screen with its presenter. The presenter calls back through View to replace
 * or extend the list, open an order or trigger a reload. The view, in turn, asks the presenter to
 * refresh, load the next page or fetch a tapped order.
 */
package com.ellaria.gechuan.driver.module.order.list;

import android.widget.TextView;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<OrderSummaryVO> list);

        void appendList(List<OrderSummaryVO> list);

        void openOrderOngoing(String orderId);

        void openOrderDetail(String orderId);

        void reassign();
    }

    interface Presenter extends IBasePresenter {

        void refresh(int type, int businessType, TextView orderNumberView, TextView orderAmountView, TextView unpaidOrderNumberView, TextView unpaidOrderAmountView);

        void loadMore(int type, int businessType);

        void reqOrderDetail(String orderId);
    }
}
