/*
 * Pairs the list view, which receives one page of CarpoolPoolEntity items, with its presenter. The
 * fragment calls resetPage before refresh so that a reload starts from the first page.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.CarpoolPoolEntity;

import java.util.List;

public interface CarpoolPoolContract {
    interface View extends IBaseView<CarpoolPoolContract.Presenter> {
        void setCarpoolList(List<CarpoolPoolEntity> list);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void resetPage();
    }
}
