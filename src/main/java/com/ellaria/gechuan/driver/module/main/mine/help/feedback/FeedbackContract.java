/*
 * Pairs the feedback screen's view and presenter: the presenter loads pages of past feedback and
 * submits new text, and it reports back through showFeedbacks or the success and failure
 * callbacks.
 */
package com.ellaria.gechuan.driver.module.main.mine.help.feedback;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {

    interface View extends IBaseView<Presenter>{

        void showFeedbacks(List<FeedbackVO> feedbackVOS);

        void reqFeedbacksFail();

        void addFeedbackSucc();

        void addFeedbackFail(int errCode, String errMessage);

    }

    interface Presenter extends IBasePresenter {

        void reqFeedbacks(int pageNo);

        void addFeedback(String content);


    }
}
