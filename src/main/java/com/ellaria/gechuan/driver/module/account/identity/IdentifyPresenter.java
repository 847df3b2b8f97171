/*
 * Validates the phone and ID number locally, then asks UserRepository to verify them, sending
 * encrypted values and the driver type. Each failed check shows one toast and returns, so the
 * request starts only when every check passes. The subscription is added to mSubscriptions from
 * BasePresenter.
 */
package com.ellaria.gechuan.driver.module.account.identity;

import android.text.TextUtils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.RegUtils;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {
    private UserRepository mUserRepository;
    private IdentifyContract.View mView;

    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqVerify(String phone, String idNumber) {

        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.login_empty_phone);
            return;
        } else if (!RegUtils.isMobileNumber(phone)) {
            mView.toast(R.string.login_error_phone);
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            mView.toast(R.string.empty_id_card);
            return;
        } else if (idNumber.length() != 15 && idNumber.length() != 18) {
            mView.toast(R.string.error_id_card);
            return;
        }
        // The loading view shows when the request subscribes and hides after it completes or
        // fails. Success hands the original unencrypted values to the view, and errors go to
        // showNetworkError.
        mSubscriptions.add(mUserRepository.validate(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(idNumber), AppConfig.getDriverType())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.verifySuccess(phone, idNumber), e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));

    }

}
