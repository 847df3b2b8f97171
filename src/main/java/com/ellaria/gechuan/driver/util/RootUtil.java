/*
 * Reports root when the build tags include test-keys or any listed su or Superuser path exists.
 * The first hit returns true without checking the rest.
 */
package com.ellaria.gechuan.driver.util;

import android.os.Build;

import java.io.File;

/**
 * 判断设备是否已 root：系统用测试签名编译，或常见位置有 su 程序。
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public static boolean isRoot() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // No tag and no file found means the device is not rooted as far as these checks can tell.
        return false;
    }
}
