/*
 * Defines the withdrawal screen's contract. The presenter loads driver info, submits a withdrawal
 * and exposes common config, while the view shows the info and reports success, or failure with a
 * code and message.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletContract;
import com.ellaria.gechuan.driver.module.vo.WithdrawalVO;

public interface WithdrawContract {
    interface View extends IBaseView<MyWalletContract.Presenter> {
        /**
         * 展示司机信息
         */
        void showDriverInfo(WithdrawalVO withdrawalVO);

        /**
         * 提现成功
         */
        void withdrawSuccess();

        /**
         * 提现失败
         */
        void withdrawFail(int code, String msg);
    }

    /**
     * getCommonConfig is the only member that returns a value; withdrawal takes account number,
     * name, a type code and the amount as a String.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 司机信息
         */
        void reqDriverInfo();

        /**
         * 提现
         */
        void withdrawal(String accountNo, String name, int type, String money);

        /**
         * 公共配置
         */
        ConfigValueEntity.CommonBean getCommonConfig();

    }
}
