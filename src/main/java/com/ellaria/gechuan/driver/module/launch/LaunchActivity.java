/*
 * Decides where the app goes at startup. It stores the system volume as a percentage, then on
 * first run shows a consent dialog; agreeing, or any later run, leads to launch(). launch() warns
 * on rooted devices and then requests permissions. start() loads the config, waits one second and
 * opens the main, login or guide screen before closing this activity.
 */
package com.ellaria.gechuan.driver.module.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.util.RootUtil;
import com.ellaria.gechuan.driver.widget.dialog.PrivacyDialog;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseActivity {

    @Inject
    SP mSP;
    @Inject
    ConfigRepository mConfigRepository;
    @Inject
    UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        Application.getAppComponent().inject(this);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 系统最大音量
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            // 系统当前音量
            int current = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Percentage of the maximum using integer division: current 5 of max 15 gives 500 / 15
            // = 33.
            int rate = current * 100 / max;
            mUserRepository.setSystemVolumeSize(rate);
        }

        // Defaults to true, so the dialog appears until the user agrees once; refusing closes the
        // activity without saving, so it shows again on the next start.
        if (mSP.getBoolean("firstPrivacy", true)) {
            // 首次需要弹窗提示用户相关协议
            new PrivacyDialog(this, integer -> {
                // Link callback: 1 opens the user agreement, any other value the privacy policy.
                if (integer == 1) {
                    // 用户协议
                    getPrivacyUrl(H5Type.USER_AGREEMENT);
                } else {
                    getPrivacyUrl(H5Type.PRIVACY_POLICY);
                }
                return null;
            }).setConfirmListener("同意", dialog -> {
                dialog.dismiss();
                // The flag is saved in the same tap as launch(), so later starts skip the dialog.
                launch();
                mSP.putBoolean("firstPrivacy", false);
            }).setCancelListener("暂不使用", dialog -> {
                dialog.dismiss();
                finish();
            }).show();
        } else {
            launch();
        }
    }

    private void launch() {
        // On a rooted device the user must confirm before permissions are requested; cancelling
        // closes the activity.
        if (RootUtil.isRoot()) {
            // 使用手机已root
            requestRoot();
        } else {
            requestPermission();
        }
    }

    private void start() {
        mConfigRepository.getV2Config(true).subscribeOn(Schedulers.io())
                .flatMap(configV2Entity -> Observable.timer(1, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // The guide screen shows until IS_NOT_FIRST is set; after that, main if logged
                    // in, otherwise login.
                    if (mSP.getBoolean("IS_NOT_FIRST")) {
                        Class klass = mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class;
                        startActivity(new Intent(this, klass));
                    } else {
                        startActivity(new Intent(this, GuideActivity.class));
                    }
                    finish();
                }, e -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                });
    }

    private void requestRoot() {
        new CustomizeDialog(this).builder().setTitle("警示").setContent("您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
                .setConfirmListener("继续", dialog -> {
                    dialog.dismiss();
                    requestPermission();
                }).setCancelListener("不操作", dialog -> {
            dialog.dismiss();
            finish();
        }).show();
    }

    private void requestPermission() {
        // start is passed as the callback for this permission request; the denial path is
        // onRequestPermissionFailed below.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, this::start, "");
    }

    @Override
    protected void onRequestPermissionFailed(String[] deniedPermission) {
        super.onRequestPermissionFailed(deniedPermission);
        // Runs after the base class handles the denial and shows a dialog whose confirm button
        // closes the activity.
        new CustomizeDialog(this).builder().setTitle("提示").setContent("获取权限失败，退出应用？")
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    private void getPrivacyUrl(H5Type type) {
        mConfigRepository.getPrivacy().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // The response is a JSON string, and the URL for the chosen document is read by key;
            // errors are only logged, so the tap then shows nothing.
            JSONObject jsonObject = JSONObject.parseObject(s);
            if (type == H5Type.USER_AGREEMENT) {
                H5Activity.actionStart(this, H5Type.USER_AGREEMENT, jsonObject.getString("serviceAgreementUrl"));
            } else {
                H5Activity.actionStart(this, H5Type.PRIVACY_POLICY, jsonObject.getString("privacyPolicyUrl"));
            }
        }, KLog::e);
    }

}
