// Stand-in for Alibaba RPSDK (com.alibaba.security.rp.RPSDK): the face identity check; it cannot check a face here, so every check comes back not passed.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 实人认证（人脸识别）入口。替身无法采集与比对人脸，认证结果总是 AUDIT_NOT（未认证），
 * 在主线程回调。
 */
public final class RPSDK {

    /** 未认证原因：认证服务不可用 */
    private static final String CODE_SERVICE_UNAVAILABLE = "-10";

    private RPSDK() {
    }

    /**
     * 认证结果
     */
    public enum AUDIT {
        /** 认证通过 */
        AUDIT_PASS,
        /** 认证不通过 */
        AUDIT_FAIL,
        /** 未认证 */
        AUDIT_NOT
    }

    /**
     * 认证完成回调；code 为未认证时的原因
     */
    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    /**
     * 用服务端下发的 token 开始认证
     */
    public static void start(String token, Context context, RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(AUDIT.AUDIT_NOT, CODE_SERVICE_UNAVAILABLE));
    }
}
