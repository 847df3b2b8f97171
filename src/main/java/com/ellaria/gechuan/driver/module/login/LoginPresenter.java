/*
 * Drives the login screen: reqLogin validates the phone number, password and agreement box, sends
 * both values through RandomUtil.RandomEncrypt to UserRepository, then sends each result to the
 * view. When the cloud face config enables it for login, a successful login goes on to faceVerify,
 * which fetches a token for startFaceVerify; that runs the RPSDK check and reports the outcome
 * through faceVerityResult. A failed or missing check logs the user out and clears the password.
 * onCreate and onDestory must bracket the presenter's life so onUIEvent only receives events while
 * registered.
 */
package com.ellaria.gechuan.driver.module.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.config.LoginStatus;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.UIEvent;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RegUtils;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every outcome reaches the user only through mView, so the view must outlive any request still
 * running.
 */
public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private UserRepository mUserRepository;
    private LoginContract.View mView;
    private final ConfigRepository mConfigRepository;

    /**
     * Filled by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    SP mSP;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository repository, ConfigRepository configRepository) {
        this.mView = view;
        this.mUserRepository = repository;
        this.mConfigRepository=configRepository;
    }

    @Override
    public void reqLogin(String username, String pwd, boolean isChecked) {

        if (TextUtils.isEmpty(username)) {
            toast(R.string.login_empty_phone);
            return;
        }

        if (!RegUtils.isMobileNumber(username)) {
            toast(R.string.login_error_phone);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.login_empty_pwd);
            return;
        }

        if (!isChecked) {
            toast(R.string.login_not_agree);
            return;
        }

        // Read once before the request, so the face decision is fixed for this attempt; a null
        // config means no face check.
        ConfigValueEntity.FaceBean face = mConfigRepository.cloudFace();

        // 登录
        mUserRepository.reqLogin(RandomUtil.RandomEncrypt(username), RandomUtil.RandomEncrypt(pwd))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(driverEntity -> {
                    // The account is stored as soon as the server accepts the login, before any
                    // face check runs.
                    saveAccount(username);
                    // A null face config or isLogin() false skips face checking entirely.
                    if (face != null ? face.isLogin() : false) {
                        faceVerify(driverEntity, username);
                    } else {
                        // equals is called on the constant, so a null isFirst goes to loginSuccess
                        // instead of throwing.
                        if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst)) {
                            mView.loginIsFirst(username);
                        } else {
                            mView.loginSuccess();
                        }
                    }
                }, throwable -> {
                    // Only a RequestError with code 1012 opens the account-unavailable view with
                    // the server message; every other failure goes to the shared network-error
                    // handling.
                    if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() == 1012) {
                        mView.showAccountUnavailable(throwable.getMessage());
                    } else {
                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    }
                });
    }

    /**
     * The "LOGINS_FACE" string and the account are sent as they stand; on success the returned
     * token entity and the login data go on to startFaceVerify.
     */
    private void faceVerify(DriverEntity driverEntity, String account) {
        mUserRepository.faceVerify("LOGINS_FACE", account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    startFaceVerify(entity, driverEntity, account);
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        // 6004 / 6006：不做人脸识别，直接登录成功
                        RequestError e = (RequestError) throwable;
                        int errCode = e.getErrCode();
                        // These two codes call loginSuccess directly and skip the first-login
                        // branch, even if isFirst was set.
                        if (errCode == 6004 || errCode == 6006) {
                            mView.toast(e.getMessage());
                            mView.loginSuccess();
                        } else {
                            // Any other server error undoes the login that just succeeded, so the
                            // user must sign in again.
                            mUserRepository.logout();
                            mView.clearPwd();
                            mView.toast(throwable.getMessage());
                        }
                    } else {
                        // Failures that are not a RequestError are logged and shown as the generic
                        // network error after the same logout.
                        KLog.e(throwable);
                        mUserRepository.logout();
                        mView.clearPwd();
                        toast(R.string.network_error);
                    }
                });
    }

    @Override
    public void saveAccount(String account) {
        mUserRepository.saveAccount(account);
    }

    @Override
    public String getAccount() {
        return mUserRepository.getAccount();
    }

    public void onCreate() {
        // Registers with the default EventBus; without the matching onDestory call the bus keeps a
        // reference to this presenter.
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity entity, final DriverEntity driverEntity, final String account) {
        // The SDK reports its audit state through the callback; states other than the three
        // handled below do nothing.
        RPSDK.start(entity.getToken(), mView.getContext(), (auditState, s) -> {
            switch (auditState) {
                case AUDIT_PASS: // 认证通过
                    // Reports 1 before navigating; the first-login path does not save the account
                    // again, as reqLogin already did.
                    faceVerityResult(account, 1);
                    if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst)) {
                        mView.loginIsFirst(account);
                    } else {
                        saveAccount(account);
                        mView.loginSuccess();
                    }
                    break;
                case AUDIT_FAIL: // 认证不通过
                    // A failed audit shows a long toast, while AUDIT_NOT does the same logout and
                    // reports 0 without one.
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                    mUserRepository.logout();
                    mView.clearPwd();
                    faceVerityResult(account, 0);
                    break;
                case AUDIT_NOT: // 未认证
                    mUserRepository.logout();
                    mView.clearPwd();
                    faceVerityResult(account, 0);
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String account, int result) {
        // The report is not retried: the success value is ignored and errors are only logged, so
        // login flow never waits on it.
        mUserRepository.faceInformResult(account, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, KLog::e);
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        return mConfigRepository.getCommonBean();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigRepository.getLoginConfig();
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    @Override
    public void getPrivacy(H5Type type) {
        // The fetched value is passed with the requested type to navigationWeb; on error it is
        // only logged and nothing opens.
        mConfigRepository.getPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.navigationWeb(type, s),KLog::e);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event, so clearPwd
     * can touch the view; only type 1 acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        if (event.type == 1) {
            mView.clearPwd();
        }
    }
}
