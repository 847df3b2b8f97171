/*
 * Singleton that loads one client key and its certificate chain from a PKCS#12 resource on the
 * classpath, then builds TLS socket factories that present them. loadCertificateAndPrivateKey
 * caches the key store, private key and chain after the first success. setCertificateEntry and the
 * getters rely on that cache, so the getters return null until a load has succeeded. A missing or
 * failed load leaves the fields null and is tried again on the next call.
 */
package com.ellaria.gechuan.network.https;

import com.socks.library.KLog;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * 双向 HTTPS 的客户端证书：应用随包带有 PKCS#12 证书（{@value #CLIENT_CERT}）时，
 * 接口请求（RetrofitUtil）和网页（BaseWebView）都用它向服务端出示身份；没有证书时两者都不用。
 */
public class HttpsUtil {

    /** 客户端证书在安装包中的位置（从类路径读取） */
    private static final String CLIENT_CERT = "assets/client.p12";
    private static final String CERT_PASSWORD = "YOUR_CERT_PASSWORD";

    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built
     * instance.
     */
    private static volatile HttpsUtil sInstance;

    private KeyStore mKeyStore;
    private PrivateKey mPrivateKey;
    private X509Certificate[] mCertificates;

    private HttpsUtil() {
    }

    public static HttpsUtil getInstance() {
        if (sInstance == null) {
            synchronized (HttpsUtil.class) {
                if (sInstance == null) {
                    sInstance = new HttpsUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 读取客户端证书及其私钥
     *
     * @return 证书存在且读取成功时为 true
     */
    public synchronized boolean loadCertificateAndPrivateKey() {
        // A cached key means an earlier load succeeded; synchronized keeps two threads from
        // loading at the same time.
        if (mPrivateKey != null) {
            return true;
        }
        // A missing class loader or resource returns false without logging, which is the
        // no-certificate case.
        InputStream in = HttpsUtil.class.getClassLoader() == null ? null
                : HttpsUtil.class.getClassLoader().getResourceAsStream(CLIENT_CERT);
        if (in == null) {
            return false;
        }
        try (InputStream stream = in) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(stream, CERT_PASSWORD.toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            // The first alias that holds a private key wins; trusted-certificate entries are
            // skipped.
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    Certificate[] chain = keyStore.getCertificateChain(alias);
                    // The chain is copied element by element into an X509Certificate array; an
                    // entry of another kind throws ClassCastException, which the catch below logs
                    // and turns into false.
                    X509Certificate[] certificates = new X509Certificate[chain.length];
                    for (int i = 0; i < chain.length; i++) {
                        certificates[i] = (X509Certificate) chain[i];
                    }
                    // The three fields are assigned only after the key has been read, so a load
                    // that throws earlier leaves all of them unchanged.
                    mPrivateKey = (PrivateKey) keyStore.getKey(alias, CERT_PASSWORD.toCharArray());
                    mCertificates = certificates;
                    mKeyStore = keyStore;
                    return true;
                }
            }
        } catch (Exception e) {
            KLog.e(e);
        }
        return false;
    }

    /**
     * 用客户端证书建立 TLS 连接工厂
     *
     * @return 没有客户端证书时为 null
     */
    public SSLSocketFactory setCertificateEntry() {
        // Loading first makes this an entry point on its own; it returns null when the certificate
        // is absent or unreadable.
        if (!loadCertificateAndPrivateKey()) {
            return null;
        }
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(mKeyStore, CERT_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            // Null trust managers and a null random source make the context use the platform
            // defaults, so only the client key side is customized; each call builds a fresh
            // context and factory.
            context.init(kmf.getKeyManagers(), null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            KLog.e(e);
            return null;
        }
    }

    public PrivateKey getPrivateKey() {
        return mPrivateKey;
    }

    public X509Certificate[] getCertificates() {
        return mCertificates;
    }
}
