package com.ellaria.gechuan.driver.config;

/**
 * 排队－拼车出租车
 */
public class QueueStatus {
    /** 未排队 */
    public static final int ONQUEUE_NO = 0;
    /** 排队中 */
    public static final int ONQUEUE_YES = 1;
}
