/*
 * Passes an xutils success body, with the url and TypeToken, to httpCall.pareJsonData and forwards
 * complete to the listener. Error messages are written to DebugLog before being forwarded
 * unchanged, so the listener receives exactly the logged text.
 */
package app.http.call;

import ad.download.DebugLog;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

public class JsonXutilsLoggingCallback implements XutilsCallBack {

    public final HttpCallLinster listener;
    public final String url;
    public final TypeToken type;
    public final HttpCall httpCall;

    public JsonXutilsLoggingCallback(HttpCall httpCall, HttpCallLinster listener,
                                     String url, TypeToken type) {
        this.httpCall = httpCall;
        this.listener = listener;
        this.url = url;
        this.type = type;
    }

    @Override
    public void success(String result) {
        httpCall.pareJsonData(url, result, type, listener);
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
        listener.errorMsg(msg);
    }

    @Override
    public void complete() {
        listener.complete();
    }
}
