package com.ellaria.gechuan.driver.config;

/**
 * 司机类型
 */
public class DriverType {
    /** 出租车 */
    public static final int TAXI = 1;
    /** 专车 */
    public static final int SPECIAL = 2;
    /** 拼车司机 */
    public static final int CARPOOL = 3;
    /** 快车司机 */
    public static final int EXPRESS = 4;
}
