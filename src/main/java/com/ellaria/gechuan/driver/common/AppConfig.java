/*
 * Holds the signed-in driver type in one static field and answers type checks against DriverType
 * constants; the other three switches return fixed values. The field starts at 0, so every isX
 * check is false until setDriverType runs, which Application does at startup for a logged-in user.
 */
package com.ellaria.gechuan.driver.common;

import com.ellaria.gechuan.driver.config.DriverType;

/**
 * 应用的全局配置：当前登录司机的类型（登录或启动时设置），以及本版本启用的功能。
 */
public class AppConfig {

    /** 当前司机类型，见 {@link DriverType}；未设置时为 0 */
    private static int sDriverType;

    private AppConfig() {
    }

    public static int getDriverType() {
        return sDriverType;
    }

    /**
     * Stored as given with no check that it matches a DriverType constant.
     */
    public static void setDriverType(int driverType) {
        sDriverType = driverType;
    }

    public static boolean isTaxi() {
        return sDriverType == DriverType.TAXI;
    }

    public static boolean isSpecial() {
        return sDriverType == DriverType.SPECIAL;
    }

    public static boolean isCarpool() {
        return sDriverType == DriverType.CARPOOL;
    }

    public static boolean isExpress() {
        return sDriverType == DriverType.EXPRESS;
    }

    /**
     * 请求体是否加密发送（EncryptInterceptor）；本版本的服务端收明文
     */
    public static boolean isEncryptClient() {
        return false;
    }

    /**
     * 密码输入是否使用安全键盘
     */
    public static boolean needSecKeyBoard() {
        return true;
    }

    /**
     * 出车界面是否显示听单设置入口
     */
    public static boolean isShowListenerOrderSetting() {
        return true;
    }
}
