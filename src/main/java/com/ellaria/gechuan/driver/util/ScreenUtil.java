/*
 * Wraps system services to ask whether the screen is locked or off, whether this app's process is
 * in the foreground and whether a named service is running. It can also wake the screen for a
 * limited time. Each query returns a fixed fallback when its service is unavailable.
 */
package com.ellaria.gechuan.driver.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

/**
 * 锁屏、前后台、服务状态与点亮屏幕。
 */
public class ScreenUtil {

    /** 推送点亮屏幕的时长 */
    private static final long WAKE_TIME = 10 * 1000;

    /**
     * 是否在锁屏界面（或屏幕已关）
     */
    public static boolean isLockScreenOn(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean locked = keyguard != null && keyguard.isKeyguardLocked();
        boolean screenOff = power != null && !power.isInteractive();
        // Either a locked keyguard or a non-interactive screen counts. A missing service counts as
        // neither.
        return locked || screenOff;
    }

    /**
     * 应用是否在后台：本应用的进程不是前台进程
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            // With no ActivityManager, the app is reported as in the foreground. A null process
            // list, or no matching process, is reported as background.
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package is checked. Any importance other
            // than IMPORTANCE_FOREGROUND, such as visible, counts as background.
            if (TextUtils.equals(process.processName, packageName)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 服务是否在运行
     *
     * @param className 服务的完整类名
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceWorked(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Asks for all running services. The name must match the full class name exactly.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && TextUtils.equals(info.service.getClassName(), className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 锁屏时来了推送：点亮屏幕一段时间（需要 WAKE_LOCK 权限）
     */
    @SuppressWarnings("deprecation")
    public static void acquireScreen(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power == null) {
            return;
        }
        PowerManager.WakeLock wakeLock = power.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                "driver:push");
        // The timeout releases the lock after WAKE_TIME (10 s) without any release call.
        // ON_AFTER_RELEASE keeps the screen on briefly after that.
        wakeLock.acquire(WAKE_TIME);
    }
}
