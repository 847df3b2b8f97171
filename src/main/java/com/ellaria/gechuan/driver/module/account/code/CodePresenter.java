/*
 * Drives the code step for a driver. It requests a code for a phone, runs a 60-second resend
 * countdown on a Handler and checks the entered code. When the cloud-face config asks for it on
 * password reset, it runs a face verification before letting the view move on. Phone and code pass
 * through RandomUtil.RandomEncrypt before they reach the repository. Loading is shown on subscribe
 * and hidden on completion, and onDestroy must be called to stop the countdown.
 */
package com.ellaria.gechuan.driver.module.account.code;

import android.os.Handler;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.FaceVerifyEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.encode.RandomUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

    /**
     * Seconds that the resend button stays disabled after a successful send.
     */
    private static final int COOLING_TIME_COUNT = 60;

    private final CodeContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository configRepository;
    @Inject
    SP mSP;
    private int mRemainTime;
    /**
     * Kept between calls and overwritten only when the cloudFace config is present, so a missing
     * config reuses the last value.
     */
    private boolean isResetPasswordFace = false;
    private Handler mHandler = new Handler();
    /**
     * Ticks once a second: it removes any queued copy of itself, decrements, shows the new value
     * and reschedules while time remains. For example, starting from 60 it stops after the tick
     * that shows 0, about 60 seconds later.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(this);
            mRemainTime--;
            mView.setTimerDisplay(mRemainTime);
            if (mRemainTime > 0) {
                mHandler.postDelayed(mRunnable, 1000L);
            }
        }
    };

    @Inject
        //注入构造方法
    public CodePresenter(CodeContract.View view,
                  UserRepository repository,ConfigRepository config) {
        this.mView = view;
        this.mUserRepository = repository;
        configRepository = config;
    }

    public void onDestroy() {
        if (null != mHandler) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void sendCode(String phone) {
        mSubscriptions.add(mUserRepository.sendCode(RandomUtil.RandomEncrypt(phone))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doOnCompleted(mView::hideLoadingView)
                .subscribe(response -> {
                    mView.sendCodeSuccess();
                    // Clearing queued ticks before restarting keeps a resend from running two
                    // countdowns at once, which would drop the count by two each second.
                    mHandler.removeCallbacks(mRunnable);
                    mRemainTime = COOLING_TIME_COUNT;
                    mView.setTimerDisplay(mRemainTime);
                    mHandler.postDelayed(mRunnable, 1000L);
                }, throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void verifyCode(String phone, String code) {
        DriverEntity driverEntity =mUserRepository.getTempDriverEntity();
        // On first login, the driver type is taken from the temporarily stored driver entity
        // before verification starts.
        if(mView.isFirstLogin()){
            AppConfig.setDriverType(driverEntity.businessType);
        }
        if(configRepository.cloudFace() != null){
            isResetPasswordFace = configRepository.cloudFace().isResetPassword();
        }

        mUserRepository.verifyCode(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(code))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doOnCompleted(mView::hideLoadingView)
                .subscribe(response -> {
                    // When face verification is required, a passing code check is not enough: the
                    // flow first fetches a face token and continues only from its callback.
                    if (isResetPasswordFace) {
                        mUserRepository.faceVerify("PASSWORD_FACE",phone)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(entity -> startFaceVerify(entity, code,phone), throwable -> {
                                    if(throwable instanceof RequestError) {
                                        int errCode = ((RequestError) throwable).getErrCode();
                                        // For errors 6004 and 6006 the message is shown and the
                                        // flow continues as if verified; any other request error
                                        // only shows the message.
                                        if(errCode == 6004 || errCode == 6006){
                                            mView.toast(throwable.getMessage());
                                            mView.verifyCodeSuccess(code);
                                        }else {
                                            mView.toast(throwable.getMessage());
                                        }
                                    }else {
                                        KLog.e(throwable);
                                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                                    }
                                });
                    } else {
                        mView.verifyCodeSuccess(code);
                    }
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    if(throwable instanceof RequestError){
                        RequestError requestError = (RequestError) throwable;
                        // Only errors whose message contains the text 验证码 clear the entered code,
                        // so the user can type it again.
                        if(requestError.getMessage()!=null && requestError.getMessage().contains("验证码")){
                            mView.resetCodeInput();
                        }
                    }
                });
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String code, String phone) {
        RPSDK.start(faceVerifyEntity.getToken(),mView.getContext(), (auditStatus, s) -> {
            // Statuses other than these three are ignored, and the screen stays as it is.
            switch (auditStatus){
                case AUDIT_PASS : //认证通过
                    // The view moves on before the result is reported, and the report neither
                    // waits for this step nor affects it.
                    mView.verifyCodeSuccess(code);
                    faceVerityResult(phone,1);
                    break;
                case AUDIT_FAIL : //认证不通过
                    mView.resetCodeInput();
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                    faceVerityResult(phone,0);
                    break;
                case AUDIT_NOT: //未认证，具体原因可通过s查询
                    mView.resetCodeInput();
                    faceVerityResult(phone,0);
                    break;
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int result){
        // Reports the face result without waiting for it: success is ignored and failures are only
        // logged.
        mUserRepository.faceInformResult(phone, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restResponse -> {
                }, KLog::e);
    }

}
