/*
 * Fetches assessment statistics for a date range and hands them to the view.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.AssessmentStatisticalVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

    UserRepository mUserRepository;
    AssessmentStatisticalContract.View mView;

    @Inject
    public AssessmentStatisticalPresenter(UserRepository mUserRepository, AssessmentStatisticalContract.View mView) {
        this.mUserRepository = mUserRepository;
        this.mView = mView;
    }

    @Override
    public void reqAssessmentStatistical(String startDate, String endDate) {
        // The repository result is converted with AssessmentStatisticalVO.createFrom and moved
        // onto the schedulers from RxUtil. The loading view shows on subscribe and hides after
        // either success or error, and a failure goes to showNetworkError with the network_error
        // string. The subscription is not stored, so every call starts its own independent
        // request.
        mUserRepository.reqAssessment(startDate, endDate)
                .map(AssessmentStatisticalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe((assessmentStatistical) -> {
                    mView.showAssessmentStatistical(assessmentStatistical);
                }, (e) -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                });
    }
}
