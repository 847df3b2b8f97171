/*
 * Sends a WeChat payment request built from a WxpayInfo. getInstance() stores the context, creates
 * and registers a new IWXAPI and an empty PayReq, and returns one shared object. pay() checks the
 * installed WeChat API level and then either reports failure or copies the order fields into the
 * request and sends it. getInstance() must therefore run before pay(), since msgApi and req are
 * set only there.
 */
package com.ellaria.gechuan.driver.module.pay;

import android.content.Context;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.event.PayEvent;
import com.ellaria.gechuan.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装微信支付工具类
 */
public class WxPayUtils {
    private static Context mContext;
    private static WxPayUtils instance;
    private WxpayInfo info;
    private static IWXAPI msgApi; // 微信支付使用
    private static PayReq req; // 微信支付使用

    /**
     * 单例模式
     * 同步锁
     *
     * @return instance
     */
    public static WxPayUtils getInstance(Context context) {
        // Unlike the instance itself, msgApi and req are rebuilt on every call. A later call
        // replaces the request object that pay() fills.
        mContext = context;
        // 初始化微信支付变量
        msgApi = WXAPIFactory.createWXAPI(mContext, mContext.getString(R.string.wechat_id));
        req = new PayReq();
        msgApi.registerApp(mContext.getString(R.string.wechat_id));
        if (instance == null) {
            synchronized (WxPayUtils.class) {
                if (instance == null) {
                    instance = new WxPayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * sendPayReq 微信支付需要
     */
    private void sendPayReq() {
        msgApi.registerApp(mContext.getString(R.string.wechat_id));
        msgApi.sendReq(req);
    }

    /**
     * 微信支付
     */
    public void pay(WxpayInfo info) {
        // A null order only logs and returns, posting no PayEvent, so listeners receive nothing in
        // this case.
        if (info == null) {
            KLog.d("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        this.info = info;
        // 微信支付所需的最低 SDK 版本
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        // If the installed API level is below the threshold, a toast is shown and PayEvent(3) is
        // posted, and nothing is sent.
        if (!isPaySupported) {
            ToastUtil.getInstance().toast("您的手机没有安装微信或者微信版本过低");
            EventBus.getDefault().post(new PayEvent(3));
        } else {
            // The request must be filled before it is sent. Otherwise sendReq would go out with an
            // empty PayReq.
            genPayReqNew();
            sendPayReq();
        }

    }

    /**
     * genPayReqNew 微信支付使用
     */
    private void genPayReqNew() {
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPkg();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
    }
}
