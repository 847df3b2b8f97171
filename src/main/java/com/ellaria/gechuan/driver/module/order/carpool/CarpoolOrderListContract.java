/*
 * Defines the calls between the carpool order list screen and its presenter. The view takes
 * replaced or appended lists, opens an order by UUID and reloads on reassign. The presenter has
 * lifecycle hooks, refresh and loadMore keyed by a period type and a start and end time, and an
 * order-detail request.
 */
package com.ellaria.gechuan.driver.module.order.carpool;

import android.widget.TextView;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderListEntity;

import java.util.List;

public interface CarpoolOrderListContract {
    interface View extends IBaseView<Presenter>{

        void setList(List<CarpoolOrderListEntity> list);

        void appendList(List<CarpoolOrderListEntity> list);

        /** 打开行程中 */
        void openOrderOngoing(String mainOrderUuid);
        
        void reassign();
    }
    interface Presenter extends IBasePresenter{
        void onCreate();

        void onDestory();

        void refresh(int type,TextView tv_order_number,TextView tv_order_amount,TextView tv_unpaid_order_number,TextView tv_unpaid_order_amount,String startTime,String endTime);

        void loadMore(int type,String startTime,String endTime);

        void reqOrderDetail(String mainOrderUuid);
    }
}
