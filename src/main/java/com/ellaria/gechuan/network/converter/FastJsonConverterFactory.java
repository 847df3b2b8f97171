/*
 * Retrofit converter factory that turns every request body into JSON and unwraps every response
 * from the shared status/msg/data envelope. Response conversion checks status first and only then
 * turns data into the declared type, so callers receive either their payload or a RequestError.
 */
package com.ellaria.gechuan.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.network.RequestError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 fastjson 转换请求体和应答。
 * <p>
 * 服务端应答的信封（所有接口相同）：
 * <pre>
 *   {"status":200,"msg":"成功","data":...}
 * </pre>
 * status 为 200 表示成功，data 按接口声明的类型转换后交给调用方（声明为 String 时：data 是字符串则取其值，
 * 是对象/数组/数字则取其 JSON 文本；没有 data 时为 null）。status 不是 200 时抛出
 * {@link RequestError}（errCode = status，message = msg），例如 401 表示登录已失效（{@link RequestError#TOKEN_INVALID}）。
 * <p>
 * 请求体（@Body）转成 JSON，Content-Type 为 "application/json; charset=UTF-8"，
 * RequestInterceptor 据此把签名放到请求头里。
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final int STATUS_SUCCESS = 200;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type and never null, so Retrofit never asks a
        // converter factory registered after this one about response bodies.
        return new ResponseConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every @Body type is serialized the same way with JSON.toJSONBytes, and the fixed JSON
        // content type is what later interceptors see.
        return value -> RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONBytes(value));
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Type mType;

        ResponseConverter(Type type) {
            mType = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body, and the finally block closes it on every path,
                // including a thrown RequestError.
                JSONObject envelope = JSON.parseObject(value.string());
                if (envelope == null) {
                    // An empty body parses to null and is reported with code -1.
                    throw new RequestError(-1, "服务器返回为空");
                }
                // getIntValue yields 0 when status is missing, so such an envelope fails as
                // RequestError(0, msg); {"status":401,"msg":"x"} becomes RequestError(401, "x").
                int status = envelope.getIntValue("status");
                if (status != STATUS_SUCCESS) {
                    throw new RequestError(status, envelope.getString("msg"));
                }
                // String targets take data as text directly, so an object in data comes back as
                // its JSON text instead of being parsed.
                if (mType == String.class) {
                    return (T) envelope.getString("data");
                }
                // Other types go through text: data is rendered as JSON and parsed again into
                // mType, and a missing or null data gives null.
                String data = envelope.getString("data");
                return data == null ? null : JSON.parseObject(data, mType);
            } finally {
                value.close();
            }
        }
    }
}
