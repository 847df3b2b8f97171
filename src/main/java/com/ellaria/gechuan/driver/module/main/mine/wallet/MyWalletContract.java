/*
 * Defines the wallet screen's contract: the view shows account data that the presenter loads, and
 * the presenter also answers config queries about rules and withdrawal.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.MyWalletVO;

import java.util.List;

/**
 * 我的钱包Contract.
 */
public interface MyWalletContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示用户信息詳情
         */
        void showDriverInfo(MyWalletVO myWalletVO);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 请求司机的账户信息
         */
        void reqDriverInfo();

        /*
         * 获取规则说明
         */
        String getRuleExplain();

        /*
         * 当前司机类型是否开启提现
         */
        boolean isDriverWithdrawal();

        /**
         * The fragment compares each entry with today's weekday, numbered Monday = 1 through
         * Sunday = 7.
         */
        List<Integer> getWithdrawalPeriod();
    }

}
