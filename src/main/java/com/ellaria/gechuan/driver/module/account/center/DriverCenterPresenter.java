/*
 * Driver center presenter holding the view and the user repository. Both are supplied through its
 * injectable constructor.
 */
package com.ellaria.gechuan.driver.module.account.center;

import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {
    DriverCenterContract.View mView;
    UserRepository mUserRepository;

    /**
     * The Inject annotation lets Dagger build this presenter through
     * DriverCenterPresenter_Factory, supplying the view and repository from their providers.
     */
    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void reqDriverInfo() {

    }

    @Override
    public void reqChangeAvatar() {

    }
}
