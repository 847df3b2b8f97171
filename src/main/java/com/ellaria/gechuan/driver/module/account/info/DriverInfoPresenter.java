/*
 * Presenter for the driver-info screen, holding the view and user repository it receives through
 * its injected constructor.
 */
package com.ellaria.gechuan.driver.module.account.info;

import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter {
    DriverInfoContract.View mView;
    UserRepository mUserRepository;

    /**
     * The factory in this package calls this constructor with values from its two providers, in
     * view-then-repository order.
     */
    @Inject
    public DriverInfoPresenter(DriverInfoContract.View mView, UserRepository mUserRepository){
        this.mView = mView;
        this.mUserRepository = mUserRepository;
    }

    @Override
    public void reqCommentList() {

    }

    @Override
    public void reqDriverInfo() {

    }
}
