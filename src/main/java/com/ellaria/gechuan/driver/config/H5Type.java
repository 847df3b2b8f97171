/*
 * Types of H5 page, each holding a Chinese title and a URL. The title is what toString returns, so
 * the constant shows as that title wherever it is turned into a string. getUrl appends a fixed
 * appid query parameter to the stored URL.
 */
package com.ellaria.gechuan.driver.config;

import java.io.Serializable;

/**
 * h5页面类型
 */
public enum H5Type implements Serializable {
    EXPLAIN_RULE("规则说明",null),
    PRICE_RULE("计价规则",null),
    ABOUT_US("关于我们", null),
    SYSTEM_NOTICE("系统通知", null),
    COMMON_PROBLEMS("常见问题", null),
    USER_AGREEMENT("用户协议", null),
    RECORDING("录音信息收集及隐私保护协议", null),
    PRIVACY_POLICY("隐私协议",null);
    private String name;
    private String url;

    H5Type(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds the result by plain string concatenation of the stored url and the appid parameter.
     */
    public String getUrl() {
        return url + "?appid=YOUR_APP_ID";
    }
}
