// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelpay.PayReq): a WeChat Pay request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 微信支付请求，字段由服务端下单结果填写。
 */
public class PayReq extends BaseReq {

    /** 请求类型：微信支付 */
    public static final int TYPE_PAY_BY_WX = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE_PAY_BY_WX;
    }
}
