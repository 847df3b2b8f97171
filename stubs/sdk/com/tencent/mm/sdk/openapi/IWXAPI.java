// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI): the app's link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 与微信客户端通信的接口。
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** 微信支持的 API 版本，未安装时为 0 */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** 处理微信回调的 Intent，不是微信发来的返回 false */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
