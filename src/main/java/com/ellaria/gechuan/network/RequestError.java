package com.ellaria.gechuan.network;

import java.io.IOException;

/**
 * 服务端返回的失败结果：应答的 status 不是成功值（或 HTTP 状态码不是 2xx）时，
 * 由 {@link com.ellaria.gechuan.network.converter.FastJsonConverterFactory} /
 * {@link com.ellaria.gechuan.network.Interceptor.ReceivedInterceptor} 抛出，直接到达订阅者的 onError。
 * 错误码为应答的 status，{@link #getMessage()} 为应答的 msg。
 */
public class RequestError extends IOException {

    /** 登录已失效（token 无效或过期），需要重新登录 */
    public static final int TOKEN_INVALID = 401;

    private final int mErrCode;

    public RequestError(int errCode, String message) {
        super(message);
        mErrCode = errCode;
    }

    public int getErrCode() {
        return mErrCode;
    }
}
