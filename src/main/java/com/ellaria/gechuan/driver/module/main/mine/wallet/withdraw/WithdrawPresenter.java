/*
 * Serves the withdrawal screen for WithdrawContract.View. reqDriverInfo loads the user's info as a
 * WithdrawalVO, and withdrawal submits a request through UserRepository; both wrap the call with
 * loading-view show and hide and deliver results back to the view. getCommonConfig reads a config
 * object cached in SP.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.WithdrawalVO;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

/**
 * @description: 提现
 */

public class WithdrawPresenter extends BasePresenter implements WithdrawContract.Presenter {

    private UserRepository mUserRepository;

    private WithdrawContract.View mView;

    @Inject
    SP mSP;

    @Inject
    public WithdrawPresenter(UserRepository mUserRepository, WithdrawContract.View mView) {
        this.mUserRepository = mUserRepository;
        this.mView = mView;
    }

    /**
     * Refreshes the repository's user info, then reads it and maps it to WithdrawalVO. Errors are
     * only logged with KLog, so the view keeps its zero placeholders and vo stays null.
     */
    @Override
    public void reqDriverInfo() {
        //刷新数据
        mUserRepository.refreshUserInfo();
        //获取数据
        mUserRepository.getUserInfo()
                .map(WithdrawalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> {
                    mView.showDriverInfo(vo);
                }, KLog::e);
    }

    @Override
    public void withdrawal(String money, String account, int collectType, String password) {
        // Money, account and password each pass through RandomUtil.RandomEncrypt before reaching
        // the repository; collectType is sent unchanged.
        mUserRepository.withdrawal(RandomUtil.RandomEncrypt(money), RandomUtil.RandomEncrypt(account), collectType, RandomUtil.RandomEncrypt(password))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> {
                    mView.withdrawSuccess();
                }, e -> {
                    // showNetworkError runs on every failure. Only when the cause is a
                    // RequestError does the view also get withdrawFail with the server's code and
                    // message.
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    if (e.getCause() instanceof RequestError) {
                        RequestError r = (RequestError) e.getCause();
                        mView.withdrawFail(r.getErrCode(), r.getMessage());
                    }
                });

    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        // Returns the object stored under the "commonConfig" key; onCreateView uses it to decide
        // whether to block screenshots.
        return mSP.getObject("commonConfig", ConfigValueEntity.CommonBean.class);
    }


}
