/*
 * Loads evaluation data through the user repository and passes results or failures to the view.
 * reqEvaluation fetches the summary and converts it to an EvaluationVO. reqYesterdayEvaluates
 * fetches one page of comments and converts each one to a CommentVO. Both apply RxUtil's
 * schedulers before subscribing, and both report failure through reqFail.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.CommentVO;
import com.ellaria.gechuan.driver.module.vo.EvaluationVO;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    private UserRepository mUserRepository;
    private EvaluationContract.View mView;

    @Inject
    EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view){
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqEvaluation() {
        // On error the network message is shown first. The view then gets reqFail(0, ""), followed
        // by a second reqFail with the server code and message when the cause is a RequestError.
        mUserRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> mView.showEvaluation(vo), e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    mView.reqFail(0,"");
                    Throwable cause = e.getCause();
                    if(cause instanceof RequestError) {
                        RequestError e1 = ((RequestError) cause);
                        mView.reqFail(e1.getErrCode(), e1.getMessage());
                    }
                });
    }

    @Override
    public void reqYesterdayEvaluates(int page) {

        // The page's items are flattened, mapped one by one and gathered back into a single list.
        // The view therefore gets one callback per page, with an empty list for an empty page.
        mUserRepository
                .getYesterdayEvaluates(page)
                .flatMapIterable(vo -> vo)
                .map(CommentVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> mView.showYesterdayEvaluates(vo), e -> {
                    // This path has no showNetworkError call; only reqFail reports the failure.
                    mView.reqFail(0,"");
                    Throwable cause = e.getCause();
                    if(cause instanceof RequestError) {
                        RequestError e1 = ((RequestError) cause);
                        mView.reqFail(e1.getErrCode(), e1.getMessage());
                    }
                });

    }
}
