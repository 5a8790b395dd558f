/*
 * Behaves the same as JsonXutilsCallback: the success body goes, with the url and TypeToken, to
 * httpCall.pareJsonData, and errorMsg and complete are forwarded unchanged. Constructor arguments
 * come in the order httpCall, listener, url, type.
 */
package app.http.call;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

public class JsonXutilsCallbackB implements XutilsCallBack {
    public final HttpCallLinster listener;
    public final String url;
    public final TypeToken type;
    public final HttpCall httpCall;

    public JsonXutilsCallbackB(HttpCall httpCall, HttpCallLinster listener, String url, TypeToken type) {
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
