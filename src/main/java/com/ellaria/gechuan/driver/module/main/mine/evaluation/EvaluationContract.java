/*
 * Pairs the evaluation view and presenter: the presenter is asked for the score summary and for
 * pages of yesterday's comments, and it answers through showEvaluation, showYesterdayEvaluates, or
 * reqFail with a code and message.
 */
package com.ellaria.gechuan.driver.module.main.mine.evaluation;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.CommentVO;
import com.ellaria.gechuan.driver.module.vo.EvaluationVO;

import java.util.List;

public interface EvaluationContract {

    interface View extends IBaseView<Presenter> {

        void showEvaluation(EvaluationVO evaluationVO);

        void reqFail(int code, String msg);

        void showYesterdayEvaluates(List<CommentVO> data);
    }

    interface Presenter extends IBasePresenter {

        void reqEvaluation();

        /**
         * The fragment numbers pages from 1.
         */
        void reqYesterdayEvaluates(int page);
    }

}
