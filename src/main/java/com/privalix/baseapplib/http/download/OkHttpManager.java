/*
 * Builds OkHttp clients in three variants. Two of them share 20-second connect, read and write
 * timeouts with retry on connection failure, and one of those also adds a HeaderInterceptor built
 * from the given headers map. The third keeps OkHttp's default timeouts and instead sets an
 * explicit TLS socket factory backed by the platform's default trust store. Each call builds a
 * fresh client.
 */
package com.privalix.baseapplib.http.download;

import app.http.download.HeaderInterceptor;

import okhttp3.OkHttpClient;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpManager {

    //需要添加header
    public static OkHttpClient getClientWithHeader(HashMap<String,String> headers) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(new HeaderInterceptor(headers));
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    // 严格遵守https安全验证
    public static OkHttpClient getNormalClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    //使用平台默认的证书和主机名校验
    public static OkHttpClient getUnsafeClient() throws Exception {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the platform's default trusted
        // certificates.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        // Takes the first X509 trust manager, which OkHttp needs alongside the socket factory; if
        // there is none, the method throws IllegalStateException.
        for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        if (trustManager == null) {
            throw new IllegalStateException("No X509TrustManager available");
        }
        // SSLContext.getInstance can throw NoSuchAlgorithmException and init can throw
        // KeyManagementException, and both pass on through the throws clause.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        return builder.build();
    }

}
