/*
 * Sends xUtils HTTP requests built from a URL and a string map. GET entries become query-string
 * parameters and POST entries become form-body parameters. Each method hands the request to
 * x.http() with a callback wrapper that gets this shared instance and the caller's XutilsCallBack.
 * Each method returns the Cancelable so the caller can stop the request. The two plain methods
 * also pass the URL to their wrapper. The timed GET overload passes no URL and uses a different
 * wrapper.
 */
package com.pelsavo.novel.http.xutils;

import app.http.xutils.XutilsErrorCallback;
import app.http.xutils.XutilsLoggingCallback;
import app.http.xutils.XutilsSimpleCallback;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * xutils 网络请求：GET 参数拼在地址上，POST 参数放表单
 */
public class XutilHttpLoadUtils {

    private static XutilHttpLoadUtils instance;

    /**
     * Lazily builds the single shared instance; synchronized so two threads calling it first
     * cannot each create one.
     */
    public static synchronized XutilHttpLoadUtils create() {
        if (instance == null) {
            instance = new XutilHttpLoadUtils();
        }
        return instance;
    }

    public Callback.Cancelable httpGet(String url, HashMap<String, String> params, XutilsCallBack callBack) {
        RequestParams requestParams = new RequestParams(url);
        // params must not be null. An empty map sends the bare URL. Entries are added in HashMap
        // iteration order, which the map does not fix.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        // Plain GETs go through XutilsErrorCallback while POSTs go through XutilsLoggingCallback.
        return x.http().get(requestParams, new XutilsErrorCallback(this, callBack, url));
    }

    public Callback.Cancelable httpPost(String url, HashMap<String, String> params, XutilsCallBack callBack) {
        RequestParams requestParams = new RequestParams(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Same loop as the GET, but values go into the form body instead of the URL.
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        return x.http().post(requestParams, new XutilsLoggingCallback(this, callBack, url));
    }

    // 上报类请求：requestType 作为超时时间(毫秒)，失败不再上报，免得循环
    public Callback.Cancelable httpGet(int requestType, String url, HashMap<String, String> params, XutilsCallBack callBack) {
        RequestParams requestParams = new RequestParams(url);
        // Only the connect timeout changes; for example, requestType 5000 gives a 5-second connect
        // timeout.
        requestParams.setConnectTimeout(requestType);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        return x.http().get(requestParams, new XutilsSimpleCallback(this, callBack));
    }
}
