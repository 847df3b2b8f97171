/*
 * Holds one static, shared system TextToSpeech engine in sTts, with sReady and sPending tracking
 * its asynchronous start-up. speech() creates the engine on demand through ensureEngine(). Text
 * that arrives before onInit reports success waits in sPending, and onReady() sets the language
 * and speaks it. init() stores the repository that volume() reads; without init, speech still
 * works at volume 1. A failed start-up clears sTts, so the next speech() call builds a fresh
 * engine.
 */
package com.ellaria.gechuan.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.ellaria.gechuan.driver.data.user.UserRepository;

import java.util.Locale;

/**
 * 语音播报（系统 TextToSpeech，中文）。新的播报打断正在播的（派单、取消等推送以最新的为准）。
 * 引擎初始化完成前要播的话先记下，初始化完成后播最后一条。
 * 音量：设置里选了“固定音量”时按设定的百分比播报，选“系统音量”时跟随系统媒体音量。
 */
public class SpeechUtil {

    private static TextToSpeech sTts;
    private static boolean sReady;
    private static String sPending;
    private static UserRepository sUserRepository;

    /**
     * @param appId 原语音服务的应用 id，系统 TTS 不需要
     */
    public static void init(Context context, String appId, UserRepository userRepository) {
        sUserRepository = userRepository;
        ensureEngine(context);
    }

    public static void speech(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ensureEngine(context);
        if (!sReady) {
            sPending = text;
            return;
        }
        speak(text);
    }

    public static void stop(Context context) {
        sPending = null;
        if (sTts != null && sReady) {
            sTts.stop();
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two engines. The application
     * context keeps the engine from holding on to whichever Activity called.
     */
    private static synchronized void ensureEngine(Context context) {
        if (sTts != null) {
            return;
        }
        sTts = new TextToSpeech(context.getApplicationContext(), SpeechUtil::onInit);
        if (sReady) {
            // 引擎在构造时就回调了
            onReady();
        }
    }

    private static void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // 初始化失败：丢掉这个引擎，下次播报时重新创建
            if (sTts != null) {
                sTts.shutdown();
            }
            sTts = null;
            sReady = false;
            return;
        }
        sReady = true;
        // If onInit fires inside the TextToSpeech constructor, sTts is still unassigned here.
        // onReady() is then deferred to ensureEngine(), which calls it right after the assignment.
        if (sTts != null) {
            onReady();
        }
    }

    private static void onReady() {
        sTts.setLanguage(Locale.CHINA);
        if (sPending != null) {
            String text = sPending;
            sPending = null;
            speak(text);
        }
    }

    private static void speak(String text) {
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume());
        // The current time in milliseconds serves as the utterance id.
        sTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, String.valueOf(System.currentTimeMillis()));
    }

    /** 0..1，固定音量按设定的百分比，否则 1（即系统媒体音量） */
    private static float volume() {
        if (sUserRepository != null && sUserRepository.isImmobilizationVolum()) {
            int size = sUserRepository.getImmobilizationVolumeSize();
            // Clamps the stored percentage to 0..100 before scaling, so 150 gives 1.0 and 35 gives
            // 0.35.
            return Math.max(0, Math.min(100, size)) / 100f;
        }
        return 1f;
    }
}
