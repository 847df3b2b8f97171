/*
 * Runs an Alipay payment and turns its result into PayEvent posts or toasts. getInstance() records
 * the caller's Context and returns one shared object. pay() starts a worker thread that calls the
 * blocking PayTask.pay. The result string is posted as a message to payHandler, which parses it
 * with PayResult. That handler then decides, by resultStatus, which event to post.
 */
package com.ellaria.gechuan.driver.module.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ellaria.gechuan.driver.data.entity.PayResult;
import com.ellaria.gechuan.driver.event.PayEvent;
import com.ellaria.gechuan.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private static Context mContext;
    private static AlipayUtils instance;

    /**
     * 单例模式
     * 同步锁
     *
     * @return instance
     */
    public static AlipayUtils getInstance(Context context) {
        // The context is replaced on every call, even when the instance already exists, so the
        // latest caller's context is the one payments use.
        mContext = context;
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 支付宝支付
     */
    public void pay(String orderInfo) {
        startPay(orderInfo);
    }

    /**
     * 开始支付
     */
    private void startPay(final String payInfo) {
        Runnable payRunnable = () -> {
            // The stored context must be an Activity, because it is cast on the worker thread. Any
            // other Context throws ClassCastException there.
            PayTask alipay = new PayTask((Activity) mContext);
            String result = alipay.pay(payInfo);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 处理支付结果
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the no-argument Handler constructor when the singleton
            // is first built. Results are therefore handled on the looper of the thread that first
            // called getInstance(), not on the payment thread.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        EventBus.getDefault().post(new PayEvent(1));
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        ToastUtil.getInstance().toast("支付结果确认中");
                    } else {
                        // Any status other than 9000 or 8000 posts PayEvent(2). Then everything
                        // except 6004 also posts PayEvent(3). For example, a 6004 result yields
                        // only event 2, while 4000 yields event 2 followed by event 3.
                        EventBus.getDefault().post(new PayEvent(2));
                        // 用户中途取消(6004)时不再发送额外事件
                        if (!TextUtils.equals(resultInfo, "6004")) {
                            EventBus.getDefault().post(new PayEvent(3));
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.getInstance().toast("检查结果为：" + msg.obj);
                    break;
                }
            }
        }
    };
}
