/*
 * Listens for the volume-changed broadcast and stores the system stream volume in UserRepository.
 * Each instance injects its repository from the app component in its constructor. onReceive
 * ignores other actions and a null AudioManager. Otherwise integer maths turns, for example,
 * current 5 of max 7 into 500 / 7 = 71.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 系统音量变化广播：把系统音量（占最大音量的百分比）记下来，播报跟随系统音量时使用
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    @Inject
    UserRepository mUserRepository;

    public SystemVolumeRceiver() {
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int current = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            mUserRepository.setSystemVolumeSize(current * 100 / max);
        }
    }
}
