/*
 * Pairs a view and presenter for withdrawal details: the presenter takes a cash identifier, and
 * the view is handed the matching WithdrawDetailVO to show.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.WithdrawDetailVO;

public interface WithdrawDetailsContract {
    interface View extends IBaseView<Presenter> {
        void showWithdrawDetails(WithdrawDetailVO withdrawDetails);
    }

    interface Presenter extends IBasePresenter {
        void withdrawDetails(String cashUuid);
    }
}
