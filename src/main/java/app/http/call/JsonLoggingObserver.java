/*
 * Feeds each emitted string, with the url and TypeToken, to httpCall.pareJsonData, and calls
 * listener.complete when the stream completes. On failure it logs with a "===" prefix, calls
 * complete, reports the url and error, and then sends the translated message to errorMsg.
 */
package app.http.call;

import app.comment.ErrorTranslator;
import app.core2.EventReporter;
import ad.download.DebugLog;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class JsonLoggingObserver implements Observer<String> {

    public final String url;
    public final TypeToken type;
    public final HttpCallLinster listener;
    public final HttpCall httpCall;

    public JsonLoggingObserver(HttpCall httpCall, String url,
                               TypeToken type, HttpCallLinster listener) {
        this.httpCall = httpCall;
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String string) {
        httpCall.pareJsonData(url,string,type,listener);
    }

    @Override
    public void onError(Throwable throwable) {
        DebugLog.error("===" + throwable.toString());
        // Because RxJava sends only one terminal event, the listener gets complete exactly once
        // either way; on failure it arrives before errorMsg.
        listener.complete();
        EventReporter.reportError(url + "==" + throwable.toString());
        listener.errorMsg(ErrorTranslator.translateError(throwable.toString()));
    }

    @Override
    public void onComplete() {
        listener.complete();
    }
}
