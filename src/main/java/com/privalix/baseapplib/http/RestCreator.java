/*
 * Hands out one shared Retrofit service for the current API host and rebuilds it only when the
 * configured host changes. The method is synchronized, so concurrent callers never build two
 * services at once.
 */
package com.privalix.baseapplib.http;

import app.core.AppConfig;

import com.privalix.baseapplib.app.ConfigKeys;
import com.privalix.baseapplib.http.Rx.RxRestService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestCreator {

    /**
     * One client with 60-second connect and read timeouts is reused by every rebuilt Retrofit.
     */
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private static String host;
    private static RxRestService rxRestService;

    // 域名取自AppConfig，域名变了就重建
    public static synchronized RxRestService getRxRestService() {
        // The host must be configured: a null value throws below, where equals is called on it.
        String apiHost = AppConfig.getValue(ConfigKeys.API_HOST);
        // The service is rebuilt when none exists yet or when the host differs from the one it was
        // last built with.
        if (rxRestService == null || !apiHost.equals(host)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(apiHost)
                    .client(OK_HTTP_CLIENT)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            rxRestService = retrofit.create(RxRestService.class);
            host = apiHost;
        }
        return rxRestService;
    }
}
