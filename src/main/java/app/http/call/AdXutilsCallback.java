/*
 * Adapts an XutilsCallBack to an HttpCallLinster. A success reaches the listener as success(null),
 * errors are only logged, and complete is passed on. The listener may be null, in which case
 * success and complete do nothing.
 */
package app.http.call;

import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

import ad.download.DebugLog;

/**
广告xutils 回调
 */
public class AdXutilsCallback implements XutilsCallBack {

    public final HttpCall httpCall;
    public final HttpCallLinster linster;

    public AdXutilsCallback(HttpCall httpCall, HttpCallLinster linster) {
        this.httpCall = httpCall;
        this.linster = linster;
    }

    @Override
    public void success(String result) {
        if (linster!=null){
            // The response body is dropped, so the listener learns only that the request
            // succeeded.
            linster.success(null);
        }
    }

    @Override
    public void errorMsg(String msg) {
        // The error text goes only to the log; the listener's errorMsg is never called from this
        // class.
        DebugLog.error("event==广告模块=="+msg);
    }

    @Override
    public void complete() {
        if (linster!=null){
            linster.complete();
        }
    }
}
