/*
 * Checks a new password against the login configuration's complexity rule and then asks the user
 * repository to reset the password. The phone number, SMS code, old password and new password each
 * go through RandomUtil.RandomEncrypt and are sent with the driver type. The request's
 * subscription is added to the inherited mSubscriptions, and the loading view is shown from
 * subscription until the stream ends. Validation errors, success and failure are all reported to
 * the view.
 */
package com.ellaria.gechuan.driver.module.account.newpwd;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.utils.RegUtils;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter{

    private UserRepository mUserRepository;
    private NewPwdContract.View mView;
    private final ConfigRepository mConfigRepository;

    /**
     * resetPwd overwrites this flag from the login config on every call, so the default only holds
     * before the first call.
     */
    private boolean isPwdComplexity = true;//是否需要复杂度密码，默认需要


    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view, ConfigRepository configRepository) {
        this.mUserRepository = userRepository;
        this.mView = view;
        this.mConfigRepository = configRepository;
    }



    @Override
    public void resetPwd(String tel, String smsCode, String pwd, String newPwd) {
        ConfigValueEntity.LoginBean loginBean = getLoginConfig();
        // A null login config counts as needing complexity, so the stricter 8-character path is
        // taken when no config is available.
        isPwdComplexity = (loginBean == null || loginBean.isPwdComplexity());

        if (TextUtils.isEmpty(newPwd)) {
            mView.toast("请输入密码");
            return;
        } else if(isPwdComplexity){
            if ( newPwd.length() < 8 ) {
                mView.toast("密码最少8位");
                return;
            }
            if (!RegUtils.isStringFormatCorrectNew(newPwd)) {
                // The view is cast to Fragment only to read the string resource, so the view
                // passed in must be a Fragment when this branch runs.
                mView.toast(((Fragment) mView).getResources().getString(R.string.hint4));
                return;
            }
        }else {
            // Without complexity, only a 6-character minimum is checked: "abc12" is rejected and
            // "abc123" goes through.
            if ( newPwd.length() < 6 ) {
                mView.toast("密码最少6位");
                return;
            }
        }
        // Only newPwd was checked above. tel, smsCode and pwd are encrypted and sent exactly as
        // received.
        mSubscriptions.add(mUserRepository.resetPwd(RandomUtil.RandomEncrypt(tel),
                RandomUtil.RandomEncrypt(smsCode), RandomUtil.RandomEncrypt(pwd),
                RandomUtil.RandomEncrypt(newPwd), AppConfig.getDriverType())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> {
                    mView.toast("密码修改成功，请重新登录");
                    // Passes whether the repository currently holds a temporary driver entity.
                    mView.resetSuccess(mUserRepository.getTempDriverEntity() != null);
                }, error -> showNetworkError(error, R.string.network_error, mView,mUserRepository)));

    }


    @Override
    public ConfigValueEntity.LoginBean getLoginConfig(){
        return mConfigRepository.getLoginConfig();
    }
}
