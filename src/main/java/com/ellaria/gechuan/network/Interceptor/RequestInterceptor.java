/*
 * OkHttp interceptor that signs POST requests before they are sent. JSON bodies are passed on
 * unchanged and get appid, noncestr, token and sign headers. The sign is the uppercase MD5 of an
 * ordered JSON of appid, noncestr and key, followed by the body text. Form and multipart bodies
 * are rebuilt with those values appended as fields, and their sign is an MD5 over the parameters
 * sorted by name, with the key added last. Other methods are only rebuilt, with nothing added.
 */
package com.ellaria.gechuan.network.Interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.ellaria.gechuan.network.RetrofitRequestTool;
import com.ellaria.gechuan.utils.RefInvokeUtil;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.security.EncryptionUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class RequestInterceptor implements Interceptor {

    /**
     * These names serve as header names, form field names and keys in the signature map.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_APPID = "appid";
    private static final String KEY_NONCESTR = "noncestr";
    private static final String KEY_SIGN = "sign";

    /**
     * Its only use is being handed to RetrofitRequestTool.getToken in both branches.
     */
    private final SP mSP;

    public RequestInterceptor(SP sp) {
        mSP = sp;
    }

    /**
     * 签名在加密之前，需要按参数名的字典排序（字典序）后再进行签名；
     * 字典序的定义是根据字符的ASCII进行排序。
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        SortMap params = new SortMap();
        // The builder starts from the original request, so the URL, method and existing headers
        // carry over unless a branch replaces the body.
        Request.Builder builder = chain.request().newBuilder();
        if (request.method().equals("POST")) {
            // MediaType equality compares the full type text, so a body typed plain
            // "application/json" without the charset takes the form branch instead.
            if (MediaType.parse("application/json; charset=UTF-8").equals(request.body().contentType())) {
                String appid = RetrofitRequestTool.getAppid();
                if (appid != null) {
                    builder.addHeader(KEY_APPID, appid);
                }
                // The nonce is the current time in milliseconds written as decimal text.
                String noncestr = "" + System.currentTimeMillis();
                builder.addHeader(KEY_NONCESTR, noncestr);
                String token = RetrofitRequestTool.getToken(mSP);
                if (token != null) {
                    builder.addHeader(KEY_TOKEN, token);
                }
                // 签名中将键值拼接
                JSONObject paramsJson = new JSONObject(true /*ordered*/);
                paramsJson.put(KEY_APPID, appid);
                paramsJson.put(KEY_NONCESTR, noncestr);
                paramsJson.put("key", RetrofitRequestTool.getKey());
                Buffer buffer = new Buffer();
                // The body is copied into a buffer only so it can be read as text for signing; the
                // request keeps its original body.
                request.body().writeTo(buffer);
                Charset UTF8 = Charset.forName("UTF-8");
                MediaType contentType = request.body().contentType();
                String bodyStr = buffer.readString(contentType != null ? contentType.charset() : UTF8);
                String signature = getNewSign(paramsJson.toString(), bodyStr);
                builder.addHeader(KEY_SIGN, signature);
                KLog.e(bodyStr);
            } else {
                //给表单请求统一添加参数
                FormBody.Builder formBuilder = new FormBody.Builder();
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        String name = formBody.encodedName(i);
                        String value = formBody.encodedValue(i);
                        // Pairs with an empty name or value are dropped from both the rebuilt body
                        // and the signature.
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                            formBuilder.addEncoded(name, value);
                            // The body keeps the encoded text, while the signature uses decoded
                            // text. A repeated name keeps only its last value in the map.
                            params.put(URLDecoder.decode(name), URLDecoder.decode(value));
                        }
                    }
                }
                //给图像请求加上摘要
                MultipartBody.Builder multiBuilder = null;
                if (request.body() instanceof MultipartBody) {
                    MultipartBody body = (MultipartBody) request.body();
                    multiBuilder = new MultipartBody.Builder();
                    for (int i = 0; i < body.size(); i++) {
                        // 通过分析Request实现加署名
                        MultipartBody.Part part = body.parts().get(i);
                        multiBuilder.addPart(part);
                        // 从Content-Disposition中取出name和fileName
                        Headers headers = (Headers) RefInvokeUtil.getFieldOjbect(MultipartBody.Part.class.getName(), part, "headers");
                        String contentDisposition = headers.get("Content-Disposition");
                        String nameStr = "name=";
                        String quote = "\"";
                        // The match is case-sensitive and needs both "name=" and "fileName=". A
                        // part lacking either, such as a plain text field, adds nothing to the
                        // signature.
                        int nameIndex = contentDisposition.indexOf(nameStr);
                        String fileNameStr = "fileName=";
                        int fileNameIndex = contentDisposition.indexOf(fileNameStr);
                        if (nameIndex != -1 && fileNameIndex != -1) {
                            // The +1 skips the opening quote. For form-data; name="img";
                            // fileName="a.jpg" this yields name img and file name a.jpg, so the
                            // map gets img=a.jpg.
                            nameIndex = nameIndex + nameStr.length() + 1;
                            fileNameIndex = fileNameIndex + fileNameStr.length() + 1;
                            String name = contentDisposition.substring(nameIndex, contentDisposition.indexOf(quote, nameIndex));
                            String fileName = contentDisposition.substring(fileNameIndex, contentDisposition.indexOf(quote, fileNameIndex));
                            params.put(URLDecoder.decode(name), URLDecoder.decode(fileName));
                        }
                    }
                }
                String appid = RetrofitRequestTool.getAppid();
                // Unlike the JSON branch, an empty appid is skipped here, as well as a null one.
                if (!TextUtils.isEmpty(appid)) {
                    params.put(KEY_APPID, appid);
                    if (multiBuilder != null) {
                        multiBuilder.addFormDataPart(KEY_APPID, appid);
                    } else {
                        formBuilder.addEncoded(KEY_APPID, appid);
                    }
                    builder.addHeader(KEY_APPID, appid);
                }
                String noncestr = "" + System.currentTimeMillis();
                params.put(KEY_NONCESTR, noncestr);
                if (multiBuilder != null) {
                    multiBuilder.addFormDataPart(KEY_NONCESTR, noncestr);
                } else {
                    formBuilder.addEncoded(KEY_NONCESTR, noncestr);
                }
                String token = RetrofitRequestTool.getToken(mSP);
                if (!TextUtils.isEmpty(token)) {
                    params.put(KEY_TOKEN, token);
                    if (multiBuilder != null) {
                        multiBuilder.addFormDataPart(KEY_TOKEN, token);
                    } else {
                        formBuilder.addEncoded(KEY_TOKEN, token);
                    }
                }
                // The sign is computed only after appid, noncestr and token are in the map, so it
                // covers them but not itself.
                if (multiBuilder != null) {
                    multiBuilder.addFormDataPart(KEY_SIGN, getClientSign(params));
                } else {
                    formBuilder.addEncoded(KEY_SIGN, getClientSign(params));
                }
                if (multiBuilder != null) {
                    builder.method(request.method(), multiBuilder.build());
                } else {
                    builder.method(request.method(), formBuilder.build());
                }
                // Only form fields are logged, with the token value masked. For multipart requests
                // every added field went to the multipart builder, so this loop logs nothing.
                for (int i = 0; i < formBuilder.build().size(); i++) {
                    String logName = formBuilder.build().encodedName(i);
                    // 不在日志中输出token
                    String logValue = KEY_TOKEN.equals(logName) ? "***" : URLDecoder.decode(formBuilder.build().encodedValue(i), "utf-8");
                    KLog.e(logName + " = " + logValue);
                }
            }
            KLog.e(URLDecoder.decode(request.url().toString(), "utf-8"));
        }
        return chain.proceed(builder.build());
    }

    /**
     * 根据参数获取签名
     */
    private static String getClientSign(Map<String, String> params) {
        // SortMap iterates keys in ascending order. For appid=A, noncestr=N, token=T this builds
        // "appid=A&noncestr=N&token=T&key=K", then returns the uppercase MD5 of it.
        StringBuilder str = new StringBuilder();
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            String value = params.get(key);
            str.append(key).append("=").append(value).append("&");
        }
        str.append("key=").append(RetrofitRequestTool.getKey());
        return EncryptionUtil.md5Encode(str.toString()).toUpperCase();
    }

    private static String getNewSign(String params, String body) {
        // Parameters and body are joined with no separator between them.
        return EncryptionUtil.md5Encode(params + body).toUpperCase();
    }

    private class SortMap extends TreeMap<String, String> {
        SortMap() {
            // -b.compareTo(a) has the same sign as a.compareTo(b), giving ascending String order;
            // for ASCII names that is the character-code order described above intercept.
            super((a, b) -> -b.compareTo(a));
        }
    }

}
