// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp): a response from the WeChat app.
package com.tencent.mm.sdk.modelbase;

/**
 * 微信返回的响应；errCode 为 0 表示成功。
 */
public abstract class BaseResp {

    public int errCode;

    /** 响应类型 */
    public abstract int getType();
}
