/*
 * Bridges an XutilsCallBack to an HttpCallLinster. A success body goes, with the url and
 * TypeToken, to httpCall.pareJsonData, while errorMsg and complete pass straight to the listener
 * unchanged. The listener must be non-null for errorMsg and complete.
 */
package app.http.call;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

public class JsonXutilsCallback implements XutilsCallBack {

    public final HttpCallLinster listener;
    public final String url;
    public final TypeToken type;
    public final HttpCall httpCall;

    public JsonXutilsCallback(HttpCall httpCall, HttpCallLinster listener, String url, TypeToken type) {
        this.httpCall = httpCall;
        this.listener = listener;
        this.url = url;
        this.type = type;
    }

    @Override
    public void success(String result) {
        httpCall.pareJsonData(url,result,type,listener);
    }

    @Override
    public void errorMsg(String msg) {
        listener.errorMsg(msg);
    }

    @Override
    public void complete() {
        listener.complete();
    }
}
