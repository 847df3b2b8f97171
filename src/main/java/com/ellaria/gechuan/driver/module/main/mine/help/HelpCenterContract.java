/*
 * Pairs the help-center view and presenter: the presenter fetches FAQs and hands them to showFAQs,
 * and returns the service phone number when asked.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.FaqVO;

import java.util.List;

public interface HelpCenterContract {
    interface View extends IBaseView<Presenter> {
        void showFAQs(List<FaqVO> list);
    }

    interface Presenter extends IBasePresenter {
        void reqFAQs();
        String getServiceTel();
    }
}
