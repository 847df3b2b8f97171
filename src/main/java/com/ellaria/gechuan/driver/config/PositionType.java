/*
 * String codes for the type of a reported position. They cover automatic location, before and
 * after viewing the passenger's position, arrival at the pickup point, driver acceptance, arrival,
 * payment, cancellation, and a testing value. Each code's value equals its constant name.
 */
package com.ellaria.gechuan.driver.config;

/**
 * 上报位置类型
 */

public class PositionType {
    /** 用户定位 */
    public static final String AUTO = "AUTO";
    /** 用户查看乘客位置之前 */
    public static final String CKXC = "CKXC";
    /** 用户查看乘客位置之后 */
    public static final String CKSC = "CKSC";
    /** 到达上车点 */
    public static final String DDPD = "DDPD";
    /**
     * These unlabeled codes follow the same name-equals-value rule.
     */
    public static final String SJCF = "SJCF";
    //司机抢单
    public static final String SJQR = "SJQR";
    //司机到达
    public static final String SJDD = "SJDD";
    public static final String SJSB = "SJSB";
    public static final String SJXB = "SJXB";
    //司机支付
    public static final String SJZF = "SJZF";
    //司机取消
    public static final String SJQX = "SJQX";
    //	开发测试
    public static final String TEST = "TEST";

}
