/*
 * Feeds each string from an RxJava stream, with the url and TypeToken, to httpCall.pareJsonData,
 * and calls listener.complete when the stream completes. On failure with a listener present, it
 * logs, sends an error message, reports the url and error, then calls complete. The listener
 * therefore gets complete on both paths. The message is raw for the ad info url and translated for
 * every other url.
 */
package app.http.call;

import app.comment.ErrorTranslator;
import app.core2.EventReporter;
import ad.download.DebugLog;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.http.HttpContents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class JsonStringObserver implements Observer<String> {

    public final HttpCall httpCall;
    public final String url;
    public final TypeToken type;
    public final HttpCallLinster listener;

    public JsonStringObserver(HttpCall httpCall, String url, TypeToken type, HttpCallLinster listener) {
        this.httpCall = httpCall;
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String result) {
        httpCall.pareJsonData(url, result, type, listener);
    }

    @Override
    public void onError(Throwable throwable) {
        // Without a listener, the whole branch is skipped, so the failure is neither logged nor
        // reported.
        if (listener != null) {
            DebugLog.error(throwable.toString());
            // url must be non-null because equals is called on it. For example, a failure on
            // HttpContents.AD_INFO_URL passes throwable.toString() unchanged, while any other url
            // passes it through ErrorTranslator first.
            if (url.equals(HttpContents.AD_INFO_URL)) {
                listener.errorMsg(throwable.toString());
            } else {
                listener.errorMsg(ErrorTranslator.translateError(throwable.toString()));
            }
            EventReporter.reportError(url + "==" + throwable.toString());
            listener.complete();
        }
    }

    @Override
    public void onComplete() {
        listener.complete();
    }
}
