/*
 * Pairs the pool view, which only receives a list of order summaries, with a presenter;
 * PoolPresenter's getList loads that list and passes it to setList.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface PoolContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<OrderSummaryVO> list);
    }

    interface Presenter extends IBasePresenter {

        void getList();
    }
}
