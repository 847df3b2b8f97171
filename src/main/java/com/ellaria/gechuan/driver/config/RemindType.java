package com.ellaria.gechuan.driver.config;

/**
 * 实时单提醒类型
 */
public class RemindType {
    /** 全部开启  */
    public static final int ALL = 1;
    /** 只接收实时单 */
    public static final int REALTIME = 2;
    /** 只接收预约单 */
    public static final int APPOINT = 3;
    /** 仅接收租车单 */
    public static final int RENT = 4;
}
