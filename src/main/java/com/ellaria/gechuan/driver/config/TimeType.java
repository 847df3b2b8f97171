package com.ellaria.gechuan.driver.config;

/**
 * 用车类型
 */
public interface TimeType {
    /** 实时用车 */
    int REALTIME = 1;
    /** 非实时用车 */
    int APPOINTMENT = 2;
    /** 日租 */
    int DAILY_RENT = 3;
    /** 半日租 */
    int HALF_DAY_RENT = 4;
    /** 送机 */
    int AIRPORT_DROP_OFF = 5;
}
