/*
 * Checks every response after the rest of the chain has run. A non-2xx status becomes a
 * RequestError. A body whose envelope status equals TOKEN_INVALID clears the saved token, and the
 * response is then returned untouched for the converter.
 */
package com.ellaria.gechuan.network.Interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 收到应答后的统一处理。应答信封为 {"status":200,"msg":"...","data":...}（见 FastJsonConverterFactory）。
 * <ul>
 * <li>HTTP 状态码不是 2xx：抛出 {@link RequestError}（errCode 为 HTTP 状态码）；</li>
 * <li>status 为 {@link RequestError#TOKEN_INVALID}（登录已失效）：清除 SP 中保存的 token，之后的请求不再带它，
 * 应答照常交给转换器（转换器抛出该错误给调用方）。</li>
 * </ul>
 */
public class ReceivedInterceptor implements Interceptor {

    /** 只查看应答开头这么多字节来读 status */
    private static final long PEEK_SIZE = 64 * 1024;

    private final SP mSP;

    public ReceivedInterceptor(SP sp) {
        mSP = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            // The response is closed before throwing so its connection is released; the caller
            // gets only the code.
            response.close();
            throw new RequestError(code, "服务器繁忙，请稍后再试(" + code + ")");
        }
        // peekBody copies at most PEEK_SIZE bytes without consuming the body, so the converter can
        // still read all of it; an envelope longer than that is cut off, fails to parse and counts
        // as not invalid.
        if (response.body() != null && tokenInvalid(response.peekBody(PEEK_SIZE).string())) {
            KLog.e("登录已失效，清除token");
            // Saving an empty string rather than removing the key makes getToken return "" after
            // the login expires.
            RetrofitRequestTool.saveToken(mSP, "");
        }
        return response;
    }

    private static boolean tokenInvalid(String text) {
        try {
            JSONObject envelope = JSON.parseObject(text);
            // A missing status reads as 0, so such an envelope is never treated as an expired
            // login.
            return envelope != null && envelope.getIntValue("status") == RequestError.TOKEN_INVALID;
        } catch (RuntimeException e) {
            // 不是完整的 JSON 信封：交给转换器处理
            return false;
        }
    }
}
