/*
 * Runs the settings screen. onAttach builds the settings component, so the presenter is injected
 * before onCreateView reads it. onCreateView binds the views, matches the screen switch to the
 * presenter's stored state and hides the volume row for carpool builds. Clicks on the bound rows
 * reach onClick, which opens other screens or starts the cache and logout dialogs, and onResume
 * measures the cache size each time the screen returns. Logout is confirmed in a dialog, handed to
 * the presenter, and completed in logoutSuccess when the presenter calls back.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.account.modify.PwdModifyActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.ellaria.gechuan.driver.module.main.mine.setting.dagger.SettingModule;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.VolumeActivity;
import com.ellaria.gechuan.driver.module.other.RecordingActivity;
import com.ellaria.gechuan.driver.module.privacy.PrivacyActivity;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.util.BuglyUtils;
import com.ellaria.gechuan.driver.widget.SwitchView;
import com.ellaria.gechuan.utils.DataCleanUtil;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment implements SettingContract.View {
    /**
     * Filled by the settings component in onAttach; every use below depends on that injection
     * having run.
     */
    @Inject
    SettingPresenter mPresenter;

    @BindView(R.id.rl_volume)
    RelativeLayout mRlVolume;
    @BindView(R.id.tv_debug)
    TextView mTvDebug;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.switchView)
    SwitchView switchView;

    /**
     * Kept so that a dialog still showing can be dismissed before its replacement is built.
     */
    private CustomizeDialog mLogoutDialog;
    private CustomizeDialog mCacheDialog;


    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, mView);
        // Reading the stored state needs the injected presenter, which onAttach has provided
        // because it runs before onCreateView.
        switchView.setOpened(mPresenter.getScreenStatue());
        // Each toggle changes the activity's screen brightness, saves the new state through the
        // presenter, then sets the switch explicitly so it matches.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SettingActivity) getActivity()).bright();
                mPresenter.setScreenStatue(true);
                switchView.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                ((SettingActivity) getActivity()).cancelBright();
                mPresenter.setScreenStatue(false);
                switchView.setOpened(false);
            }
        });
        //拼车不显示音量调节页面
        if(AppConfig.isCarpool()){
            mRlVolume.setVisibility(View.GONE);
        }
        showDebugVersion();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built again on every attach, so a reattached fragment gets a new presenter whose view is
        // this instance.
        DaggerSettingComponent.builder().appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rl_modify_title,
            R.id.rlRecording,
            R.id.rl_update,
            R.id.rl_clean,
            R.id.rl_logout,
            R.id.rl_about,
            R.id.rlPrivacy,
            R.id.rl_volume
    })
    public void onClick(View v) {
        // All bound rows share this handler and are told apart by view id; ids not listed fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.rl_modify_title: {
                PwdModifyActivity.actionStart(getContext());
                break;
            }
            //录音列表
            case R.id.rlRecording:
                RecordingActivity.Companion.starter(getContext());
                break;
            case R.id.rl_update: {
                // bugly检查更新
                BuglyUtils.checkUpdate();
                break;
            }
            case R.id.rl_clean: {
                // 清除缓存
                cleanCache();
                break;
            }
            case R.id.rl_about: {
                // Joins the app domain, the presenter's about path and the installed version name;
                // for version 2.3 the address ends in &version=2.3. Because the version is
                // appended with an ampersand, the path must already carry a query part.
                String url = ApiConfig.APP_DOMAIN+mPresenter.getAbout()+"&version="+getVerName();
                if (TextUtils.isEmpty(url)) {
                    toast("未获取到关于我们");
                    return;
                }
                H5Activity.actionStart(getContext(), H5Type.ABOUT_US, url);
                break;
            }
            case R.id.rlPrivacy: {
                PrivacyActivity.Companion.start(getContext());
                break;
            }
            case R.id.rl_logout: {
                // 退出
                showDialog();
                break;
            }
            case R.id.rl_volume:
                VolumeActivity.actionStart(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measured on every resume, so the label reflects files that changed while the screen was
        // hidden.
        getCacheSize();
    }

    private void getCacheSize() {
        // 缓存大小
        try {
            // Adds the internal and external cache folder sizes. Any exception while measuring is
            // printed, and the label keeps its previous text.
            double total = DataCleanUtil.getFolderSize(getContext().getCacheDir());
            total += DataCleanUtil.getFolderSize(getContext().getExternalCacheDir());
            // A total that getFormatSize expresses in bytes is shown as 0KB instead, so totals
            // under a kilobyte read as 0KB.
            if (DataCleanUtil.getFormatSize(total).contains("Byte")) {
                mTvCache.setText("0KB");
            } else {
                mTvCache.setText(DataCleanUtil.getFormatSize(total));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cleanCache() {
        // Dismisses an earlier dialog that is still showing, so repeated taps do not stack two
        // copies.
        if (mCacheDialog != null && mCacheDialog.isShow()) {
            mCacheDialog.dismiss();
        }
        mCacheDialog = new CustomizeDialog(getContext()).builder()
                .setContent(getResources().getString(R.string.clean_cache))
                .setCancelListener("取消", dialog -> dialog.dismiss())
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    // Both caches are cleared before getCacheSize runs again, so the label shows
                    // the size left after cleaning.
                    DataCleanUtil.cleanExternalCache(getContext());
                    DataCleanUtil.cleanInternalCache(getContext());
                    getCacheSize();
                    toast(R.string.clean_cache_success);
                })
                .show();
    }

    /**
     * 退出登录
     */
    public void showDialog() {
        if (mLogoutDialog != null && mLogoutDialog.isShow()) {
            mLogoutDialog.dismiss();
        }
        mLogoutDialog = new CustomizeDialog(getContext()).builder()
                .setContent(getResources().getString(R.string.logout_account))
                .setCancelListener("取消", dialog -> dialog.dismiss())
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    // Logout is handed to the presenter; this screen leaves only when the
                    // presenter calls logoutSuccess.
                    mPresenter.reqLogout();
                })
                .show();
    }

    @Override
    public void logoutSuccess() {
        // Opens the login screen before finishing this activity, then posts a UserEvent and a
        // SocketEvent, both with code 2, to subscribers on the default bus.
        LoginActivity.start(getContext());
        getActivity().finish();
        EventBus.getDefault().post(new UserEvent(2));

        EventBus.getDefault().post(new SocketEvent(2));
    }

    /**
     * 显示调试版本
     */
    @Override
    public void showDebugVersion() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Falls back to 1.0 if the package manager cannot find this app's own package; the result goes
     * into the about address.
     */
    private String getVerName() {
        String versionName = "1.0";
        try {
            String pkName = getContext().getPackageName();
            versionName = getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
