// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPIEventHandler): receives requests and responses from WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 接收微信发来的请求与响应。
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
