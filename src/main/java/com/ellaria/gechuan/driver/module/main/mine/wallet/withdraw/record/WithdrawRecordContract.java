/*
 * Pairs the withdraw-record view and presenter: the presenter fetches a page by number and answers
 * through showWithdrawRecord with the converted records.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.WithdrawRecordVO;

import java.util.List;

public interface WithdrawRecordContract {

    interface View extends IBaseView<Presenter> {

        void showWithdrawRecord(List<WithdrawRecordVO> data);
    }

    interface Presenter extends IBasePresenter {

        void withdrawRecord(int page);
    }
}
