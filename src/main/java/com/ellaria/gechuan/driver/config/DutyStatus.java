package com.ellaria.gechuan.driver.config;

/**
 * 司机班次状态
 */
public class DutyStatus {
    /** 收车 */
    public static final String OFF_DUTY = "1";
    /** 接单 */
    public static final String ON_DUTY = "2";
}
