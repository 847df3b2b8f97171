/*
 * String keys for values such as the phone number, ID card, verification code, city, province,
 * first-login and first-use flags, a refresh-on-return flag, config, and order details (order
 * UUID, origin, destination, price). The value of each key is the same as its own constant name,
 * so two keys can only collide if two names match.
 */
package com.ellaria.gechuan.driver.config;

public class IConstants {
    /** 电话号码 */
    public static final String PHONE = "PHONE";
    /** 身份证 */
    public static final String IDCARD = "IDCARD";
    /** 验证码 */
    public static final String CODE = "CODE";
    /** 城市 */
    public static final String CITY = "CITY";
    /** 区域 */
    public static final String PROVINCE = "PROVINCE";
    /** 是否是第一次登陆 */
    public static final String ISFIRSTLOGIN = "ISFIRSTLOGIN";
    /** 是否不是第一次使用 */
    public static final String IS_NOT_FIRST = "IS_NOT_FIRST";
    /** 回到主页面是否自动刷新 */
    public static final String REFRESH = "REFRESH";
    /**
     * This key has no label, but its value follows the same rule as the others and equals its
     * name.
     */
    public static final String PARAMS = "PARAMS";
    /** 配置信息 */
    public static final String CONFIG = "CONFIG";

    /** h5传递订单id */
    public static final String ORDER_UUID = "ORDER_UUID";
    /** 下单信息,出发地 */
    public static final String ORIGIN = "ORIGIN";
    /** 下单信息,目的地 */
    public static final String DEST = "DEST";
    /** 下单信息,价格 */
    public static final String PRICE = "PRICE";
    /** 是否点击了隐藏号码按钮 */
    public static final String IS_PRIVATE_NUMBER_FIRST = "IS_PRIVATE_NUMBER_FIRST";
}
