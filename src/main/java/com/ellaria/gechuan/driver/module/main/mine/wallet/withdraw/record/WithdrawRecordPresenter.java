/*
 * Loads one page of withdrawal records from UserRepository, converts each record to a
 * WithdrawRecordVO and hands the list to the view, with a loading indicator shown around the
 * request.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.withdraw.record;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.WithdrawRecordVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawRecordPresenter extends BasePresenter implements WithdrawRecordContract.Presenter {

    private UserRepository mUserRepository;
    private WithdrawRecordContract.View mView;

    @Inject
    public WithdrawRecordPresenter(UserRepository userRepository, WithdrawRecordContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void withdrawRecord(int page) {
        mUserRepository.withdrawRecord(page)
                .flatMapIterable(simpleResponses -> simpleResponses)
                .map(simpleResponse -> WithdrawRecordVO.createFrom(simpleResponse))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(data -> {
                    mView.showWithdrawRecord(data);
                }, throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }
}
