/*
 * Posts a request object as form fields and parses the JSON reply into the subclass's result
 * class. request converts params to a Gson tree. Top-level values become fields, a nested object
 * such as baseParams is flattened one level into its own keys, and null fields are left out.
 * OkHttp runs the call on its own thread, and every outcome is posted to the main looper.
 * Transport failures go to onError; HTTP errors and parse failures go to onFailure.
 */
package com.pelsavo.ad.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelsavo.novel.http.HttpContents;

import java.io.IOException;
import java.util.Map;

import app.base.core.net.ApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告接口基类：参数(含 baseParams 公共参数)以表单 POST 到广告服务，结果在主线程回调
 */
public abstract class BaseApi<P, R> {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Gson gson = new Gson();

    public abstract String getPath();

    public abstract Class<R> getResultClass();

    public void request(P params, ApiCallback<R> callback) {
        FormBody.Builder form = new FormBody.Builder();
        JsonObject json = gson.toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> b : e.getValue().getAsJsonObject().entrySet()) {
                    // Flattening example: baseParams {"uid":"7"} adds the field uid=7, not a
                    // baseParams field. A key equal to a top-level name is sent twice.
                    form.add(b.getKey(), b.getValue().getAsString());
                }
            } else if (!e.getValue().isJsonNull()) {
                form.add(e.getKey(), e.getValue().getAsString());
            }
        }
        // Each subclass's getPath is appended to AD_BASE_URL.
        Request request = new Request.Builder().url(HttpContents.AD_BASE_URL + getPath()).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an exception, so it reaches onFailure rather than
                    // onSuccess.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    R results = gson.fromJson(response.body().string(), getResultClass());
                    mainHandler.post(() -> callback.onSuccess(response.code(), response.message(), results));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onFailure(e));
                } finally {
                    // Closes the response on every path, including parse failures.
                    response.close();
                }
            }
        });
    }
}
