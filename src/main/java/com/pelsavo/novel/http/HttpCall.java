/*
 * Sends HTTP requests through two clients, the Rx-based RxRestClient and an xUtils wrapper, and
 * turns JSON replies into beans for a listener. Every send first passes its map through
 * BaseRequestParams.getParams, and the Rx methods add a token header when the user has a non-empty
 * token. Each observer or callback receives this instance together with the listener. pareJsonData
 * checks the reply's code and either decodes the body with Gson or passes msg on. create hands out
 * one shared instance.
 */
package com.pelsavo.novel.http;

import android.text.TextUtils;

import ad.download.DebugLog;
import core.base.common.util.http.UrlParamUtils;
import app.events.IndexMapHolder;
import app.http.call.JsonStringObserver;
import app.http.call.JsonErrorObserver;
import app.http.call.JsonLoggingObserver;
import app.http.call.JsonXutilsCallback;
import app.http.call.JsonXutilsCallbackB;
import app.http.call.JsonXutilsLoggingCallback;
import app.http.call.AdXutilsCallback;
import app.core2.UserManager;
import app.core2.EventReporter;

import com.privalix.baseapplib.http.Rx.RxRestClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.xutils.XutilHttpLoadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class HttpCall<T> {

    /**
     * Shared instance, filled on the first call to create; it is a raw type, so T is not fixed for
     * it.
     */
    public static HttpCall httpCall;

    public static HttpCall create() {
        if (httpCall == null) {
            httpCall = new HttpCall();
        }
        return httpCall;
    }

    /**
     * Reads code and msg before anything else; a reply missing either key throws and lands in the
     * catch. The catch reports the URL and exception through EventReporter and gives the listener
     * "未知错误". On code 0 the whole reply is decoded with resultType, and a result that is not a
     * ComBaseBean also throws into the catch.
     */
    public final void pareJsonData(String url, String response, TypeToken<T> resultType, HttpCallLinster linster) {
        try {
            DebugLog.error(url + response);

            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                ComBaseBean t = (new Gson()).fromJson(response, resultType.getType());
                if (t != null) {
                    linster.success(t);
                } else {
                    linster.errorMsg("数据获取失败");
                }
            } else {
                // Code -101 additionally posts IndexMapHolder(8) on the default EventBus before
                // the listener gets msg; any other non-zero code only passes msg on.
                if (code == -101) {
                    EventBus.getDefault().post(new IndexMapHolder(8));
                }
                DebugLog.error(msg);
                linster.errorMsg(msg);
            }
        } catch (Exception e) {
            EventReporter.reportError(url + "==" + e.toString());
            DebugLog.error(e.toString());
            e.printStackTrace();
            linster.errorMsg("未知错误");
        }
    }

    /**
     * The common params are added into the caller's map. The request is subscribed on the io
     * scheduler and observed on the main thread, so the observer runs on the UI thread.
     */
    public void get(HashMap hashMap, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        HashMap<String, String> bodyMap = hashMap;
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            headers.put("token", UserManager.getInstance().getToken());
        }
        RxRestClient.create()
                .url(requestURL)
                .params((HashMap) BaseRequestParams.getParams(bodyMap))
                .headers(headers)
                .build()
                .get()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonStringObserver(this, requestURL, resultType, linster));
    }

    /**
     * Built the same way as get; only the HTTP method and the observer class (JsonErrorObserver)
     * differ.
     */
    public void post(HashMap hashMap, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        HashMap<String, String> bodyMap = hashMap;
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            headers.put("token", UserManager.getInstance().getToken());
        }
        RxRestClient.create()
                .url(requestURL)
                .params((HashMap) BaseRequestParams.getParams(bodyMap))
                .headers(headers)
                .build()
                .post()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonErrorObserver(this, requestURL, resultType, linster));
    }

    /**
     * Serializes the caller's map to JSON as the raw body before anything else. The common fields
     * go into the URL query through buildUrl with a fresh getParams(null) map. The caller's map is
     * therefore left unchanged, and the body holds only the caller's own keys.
     */
    public void postBody(HashMap hashMap, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        HashMap<String, String> bodyMap = hashMap;
        String body = new Gson().toJson(bodyMap);
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            headers.put("token", UserManager.getInstance().getToken());
        }
        RxRestClient.create()
                .url(UrlParamUtils.buildUrl(BaseRequestParams.getParams(null), requestURL))
                .params(new HashMap<>())
                .headers(headers)
                .raw(body)
                .build()
                .postRaw()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonLoggingObserver(this, requestURL, resultType, linster));
    }

    /**
     * Joins url and requestURL by plain concatenation. Unlike the other xutils methods, it returns
     * the Cancelable so the caller can stop the request.
     */
    public Callback.Cancelable xutilsGet(String url, HashMap params, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        return XutilHttpLoadUtils.create().httpGet(url + requestURL, BaseRequestParams.getParams(params), new JsonXutilsCallbackB(this, linster, requestURL, resultType));
    }

    /**
     * Always targets USER_BASE_URL, so requestURL must be a relative path such as
     * HttpContents.LOGIN_URL.
     */
    public void xutilsPost(HashMap params, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        XutilHttpLoadUtils.create().httpPost(HttpContents.USER_BASE_URL + requestURL, BaseRequestParams.getParams(params), new JsonXutilsCallback(this, linster, requestURL, resultType));
    }

    /**
     * Takes the same argument types as the first xutilsGet, with params and url in swapped order,
     * which is what tells the two overloads apart. It reports through JsonXutilsLoggingCallback
     * and returns nothing.
     */
    public void xutilsGet(HashMap params, String url, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        XutilHttpLoadUtils.create().httpGet(url + requestURL, BaseRequestParams.getParams(params), new JsonXutilsLoggingCallback(this, linster, requestURL, resultType));
    }

    /**
     * Passes requestType on to httpGet. AdXutilsCallback receives only this instance and the
     * listener, not the URL or the result type.
     */
    public void xutilsGet(int requestType, HashMap params, String url, String requestURL, TypeToken<T> resultType, HttpCallLinster linster) {
        XutilHttpLoadUtils.create().httpGet(requestType, url + requestURL, BaseRequestParams.getParams(params), new AdXutilsCallback(this, linster));
    }
}
