// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

/**
 * 发给微信的请求。
 */
public abstract class BaseReq {

    /** 请求类型 */
    public abstract int getType();
}
