/*
 * Static holder for the signing credentials, plus reading and writing the login token through SP
 * under a single key.
 */
package com.ellaria.gechuan.network;

import com.ellaria.gechuan.utils.SP;

/**
 * 请求签名用的 appid / key，以及保存在 SP 中的登录 token。
 */
public class RetrofitRequestTool {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String KEY_TOKEN = "token";

    private RetrofitRequestTool() {
    }

    public static String getAppid() {
        return APP_ID;
    }

    public static String getKey() {
        return APP_KEY;
    }

    /**
     * @return 已保存的 token，未登录时为 null 或空串
     */
    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, null);
    }

    /**
     * Writes go through SP.putString, which applies asynchronously; an empty token is how
     * ReceivedInterceptor marks the login as gone.
     */
    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }
}
