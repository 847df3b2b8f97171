/*
 * Pairs the bill view and presenter. The presenter's refresh and loadMore take the same date mode,
 * period bounds and type filter, and they answer through setList for a first page or appendList
 * for later pages.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.BillVO;

/**
 * <pre>
 *     @description    : 账单
 * </pre>
 */
public interface BillContract {

    interface View extends IBaseView<Presenter> {

        void setList(BillVO vo);

        void appendList(BillVO vo);
    }

    interface Presenter extends IBasePresenter {

        void refresh(int dateType, String start, String end, String type);

        void loadMore(int dateType, String start, String end, String type);
    }

}
