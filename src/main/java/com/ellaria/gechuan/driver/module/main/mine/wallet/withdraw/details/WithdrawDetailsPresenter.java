/*
 * Loads one withdrawal record for the details screen. It asks UserRepository for the record,
 * converts it to a WithdrawDetailVO and hands the result to the view, tracking the subscription in
 * mSubscriptions from BasePresenter.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.details;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.WithdrawDetailVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    private UserRepository mUserRepository;
    private WithdrawDetailsContract.View mView;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void withdrawDetails(String cashUuid) {

        mSubscriptions.add(mUserRepository.getWithdrawInfo(cashUuid)
                .map(data -> WithdrawDetailVO.createFrom(data))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> {
                            mView.showWithdrawDetails(vo);
                        },
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}
