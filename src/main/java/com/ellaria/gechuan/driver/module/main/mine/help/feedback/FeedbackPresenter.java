/*
 * Connects the feedback view to UserRepository. reqFeedbacks fetches one page and hands it to the
 * view as a list of FeedbackVO, and addFeedback submits text while a loading indicator is shown.
 * Both run through RxUtil.applySchedulers and send their errors to BasePresenter's shared
 * network-error handling.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.FeedbackVO;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    UserRepository mUserRepository;
    FeedbackContract.View mView;

    @Inject
    public FeedbackPresenter(UserRepository userRepository, FeedbackContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqFeedbacks(int pageNo) {

        // The page's items are flattened, converted one at a time, then gathered back into a
        // single list, so the view gets exactly one call per page, even when the page is empty.
        mUserRepository.getFeedbacks(pageNo)
                .flatMapIterable(realmResults -> realmResults)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(feedbacks -> mView.showFeedbacks(feedbacks),
                        throwable -> {
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                            mView.reqFeedbacksFail();
                        });

    }

    @Override
    public void addFeedback(String content) {

        mUserRepository.addFeedback(content, content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(requestSuccess -> {
                            mView.addFeedbackSucc();
                        },
                        throwable -> {
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                            // After the general error display, a RequestError cause also passes
                            // its code and message on to the view, which shows that message.
                            Throwable e = throwable.getCause();
                            if (e instanceof RequestError) {
                                RequestError re = (RequestError) e;
                                mView.addFeedbackFail(re.getErrCode(), re.getMessage());
                            }
                        });

    }


}
