/*
 * Integer codes for a driver's business state, numbered from 1 to 4.
 */
package com.ellaria.gechuan.driver.config;

/**
 * 业务状态
 */
public class BizStatus {
    /** 载客 */
    public static final int CARRY_PASSENGERS = 1;
    public static final int ORDER_RECEIVING = 2;
    public static final int EMPTY_DRIVING = 3;
    public static final int STOP_BUSINESS = 4;
}
