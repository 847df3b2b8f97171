package com.ellaria.gechuan.driver.config;

/**
 * 登录状态
 */
public class LoginStatus {
    /** 第一次登录 */
    public static final Integer IS_FIRST = 1;
    /** 非第一次登录 */
    public static final Integer IS_NOT_FIRST = 2;
}
