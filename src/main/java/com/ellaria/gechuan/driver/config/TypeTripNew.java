/*
 * Integer codes for trip types from 1 to 5. They do not match TimeType, where daily rent is 3 and
 * half-day rent is 4.
 */
package com.ellaria.gechuan.driver.config;

/**
 * 用车类型，用车，租车，接送站
 */
public class TypeTripNew {
    /** 用车 */
    public static final int USE_CAR = 1;
    /** 日租 */
    public static final int DAILY_RENT = 2;
    /** 半日租 */
    public static final int HALF_DAY_RENT = 3;
    /** 送站 */
    public static final int AIRPORT_DROP_OFF = 4;
    /** 接站 */
    public static final int AIRPORT_PICKUP = 5;

    /**
     * True only for codes 2 and 3. For example, 4 (drop-off) and 1 (use car) both return false.
     */
    public static boolean isRent(int type){
        return type == DAILY_RENT || type == HALF_DAY_RENT;
    }

}
