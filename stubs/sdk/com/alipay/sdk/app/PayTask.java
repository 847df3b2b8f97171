// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay service is reachable here, so every payment comes back failed (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付任务。替身连不上支付宝，支付结果总是 resultStatus 4000（订单支付失败），订单保持未支付。
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 发起支付（在子线程调用），返回 "resultStatus={..};memo={..};result={..}" 形式的结果
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
