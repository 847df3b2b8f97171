/*
 * Base for the driver screens: on create it tints the status bar with the color resource from
 * getBarColor, which subclasses may override. It adds helpers for the global Dagger component, the
 * keep-screen-on window flag and the system stream volume.
 */
package com.ellaria.gechuan.driver.common;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ellaria.gechuan.base.LibBaseActivity;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;

/**
 * 司机端所有界面的基类：提示、加载框、权限申请和添加 Fragment 来自 {@link LibBaseActivity}，
 * 这里再给出全局依赖组件。
 */
public abstract class BaseActivity extends LibBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBarColor returns a resource id, resolved to a color value here;
        // Window.setStatusBarColor exists from API 21.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getBarColor()));
    }

    /**
     * 状态栏颜色，界面可覆盖
     */
    public int getBarColor() {
        return R.color.theme_color;
    }

    /**
     * 全局依赖组件，界面的 Dagger 组件以它为依赖
     */
    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * 保持屏幕常亮
     */
    public void bright() {
        // The flag stays on the window until cancelBright clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 取消屏幕常亮
     */
    public void cancelBright() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 系统当前音量
     */
    public int getSystemVolume() {
        // Reads STREAM_SYSTEM, whose range runs from 0 to getMaxSystemVolume.
        return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * 系统最大音量
     */
    public int getMaxSystemVolume() {
        return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }
}
