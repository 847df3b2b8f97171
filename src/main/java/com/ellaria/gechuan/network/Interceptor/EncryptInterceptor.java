/*
 * Replaces each outgoing request body with its AES-encrypted text form, so the server receives
 * opaque text plus headers that say how to restore it.
 */
package com.ellaria.gechuan.network.Interceptor;

import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.security.EncryptionUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 加密客户端（AppConfig.isEncryptClient()）的请求体加密：在签名之后，把整个请求体用
 * {@link EncryptionUtil#aesEncrypt}（密钥 RetrofitRequestTool.getKey()）加密成 Base64 文本发送，
 * 原来的 Content-Type 放在请求头 {@value #HEADER_CONTENT_TYPE} 中，请求头 {@value #HEADER_ENCRYPT} 标明算法。
 */
public class EncryptInterceptor implements Interceptor {

    private static final String HEADER_ENCRYPT = "Encrypt";
    private static final String HEADER_CONTENT_TYPE = "Encrypt-Content-Type";
    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            // Requests without a body are sent unchanged, with no Encrypt header.
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        // The whole body is copied into memory as bytes before encryption, so the new body is
        // built from the full content.
        body.writeTo(buffer);
        String encrypted = EncryptionUtil.aesEncrypt(buffer.readByteArray(), RetrofitRequestTool.getKey());
        // header() replaces any earlier value of the same name, and the new body is sent as
        // text/plain while the HTTP method stays the same.
        Request.Builder builder = request.newBuilder()
                .header(HEADER_ENCRYPT, "AES")
                .method(request.method(), RequestBody.create(MEDIA_TYPE_TEXT, encrypted));
        MediaType contentType = body.contentType();
        // The original type is forwarded only when the body had one; a body without a content type
        // gets no Encrypt-Content-Type header.
        if (contentType != null) {
            builder.header(HEADER_CONTENT_TYPE, contentType.toString());
        }
        return chain.proceed(builder.build());
    }
}
