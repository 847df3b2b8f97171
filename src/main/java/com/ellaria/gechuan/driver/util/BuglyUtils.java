/*
 * Update check that always reports the installed version as current by showing a toast.
 */
package com.ellaria.gechuan.driver.util;

import com.ellaria.gechuan.utils.ToastUtil;

/**
 * 检查更新。原本由外部崩溃/升级服务完成，这里是本地版本：没有可用的升级服务，安装的版本就是最新版本。
 */
public class BuglyUtils {

    public static void checkUpdate() {
        ToastUtil.getInstance().toast("当前已是最新版本");
    }
}
