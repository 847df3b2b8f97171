/*
 * Pairs the view and presenter for the identity check. The presenter validates a phone number and
 * an ID number, and on success the view gets back the same two values.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface IdentifyContract {
    interface View extends IBaseView<Presenter> {
        void verifySuccess(String phone, String idNumber);
    }

    interface Presenter extends IBasePresenter {
        void reqVerify(String phone, String idNumber);
    }
}
