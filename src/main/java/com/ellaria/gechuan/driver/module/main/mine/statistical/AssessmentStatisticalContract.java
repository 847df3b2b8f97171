/*
 * Pairs the statistics view and presenter: the presenter takes a start and end date string and
 * requests figures, and the view receives them as one AssessmentStatisticalVO.
 */
package com.ellaria.gechuan.driver.module.main.mine.statistical;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.AssessmentStatisticalVO;

/**
 * 功能：考核统计
 */

public interface AssessmentStatisticalContract {
    interface View extends IBaseView<Presenter> {

        void showAssessmentStatistical(AssessmentStatisticalVO assessmentStatistical);
    }

    interface Presenter extends IBasePresenter {

        void reqAssessmentStatistical(String startDate, String endDate);
    }
}
