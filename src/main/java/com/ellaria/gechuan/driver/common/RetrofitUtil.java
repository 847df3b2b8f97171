/*
 * Creates a Retrofit implementation of a given service interface on top of a newly built
 * OkHttpClient. Requests pass through the received and request interceptors, a body-level logger
 * and, when AppConfig.isEncryptClient() is true, an encryption interceptor. When HttpsUtil
 * supplies an SSLSocketFactory, the client uses it with the platform's default hostname verifier
 * and the trust manager built inline. Responses are converted with FastJson and calls are adapted
 * to RxJava.
 */
package com.ellaria.gechuan.driver.common;

import android.text.TextUtils;

import com.ellaria.gechuan.network.Interceptor.EncryptInterceptor;
import com.ellaria.gechuan.network.Interceptor.ReceivedInterceptor;
import com.ellaria.gechuan.network.Interceptor.RequestInterceptor;
import com.ellaria.gechuan.network.converter.FastJsonConverterFactory;
import com.ellaria.gechuan.network.https.HttpsUtil;
import com.ellaria.gechuan.utils.SP;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {
    private RetrofitUtil() {
    }

    /**
     * Each call builds its own client and Retrofit instance; nothing is cached between calls.
     */
    public static <T> T getService(Class<T> responseType, String baseUrl, SP spManager) {
        // 日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);

        // Application interceptors run in the order they are added. ReceivedInterceptor is
        // therefore outermost, and the logger sees a request before EncryptInterceptor, which is
        // added last, changes it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(spManager))
                .addInterceptor(new RequestInterceptor(spManager))
                .addInterceptor(loggingInterceptor);

        if (AppConfig.isEncryptClient()) {
            builder.addInterceptor(new EncryptInterceptor());
        }

        SSLSocketFactory sslSocketFactory = HttpsUtil.getInstance().setCertificateEntry();
        if (sslSocketFactory != null) {
            builder.hostnameVerifier((hostname, session)
                    -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                    .sslSocketFactory(sslSocketFactory, new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    });
        }

        OkHttpClient client = builder.build();

        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://localhost/";
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(responseType);
    }
}
