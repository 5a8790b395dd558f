/*
 * RxJava Observer that turns a string response stream into HttpCallLinster calls. Each emitted
 * string is handed, with the url and TypeToken, to httpCall.pareJsonData. A failure is logged,
 * reported with the url and passed on as a translated message, and normal completion calls
 * complete. No null checks are made, so httpCall and listener must be non-null.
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

public class JsonErrorObserver implements Observer<String> {

    public final HttpCall httpCall;
    public final String url;
    public final TypeToken type;
    public final HttpCallLinster listener;

    public JsonErrorObserver(HttpCall httpCall, String url, TypeToken type, HttpCallLinster listener) {
        this.httpCall = httpCall;
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String result) {
        httpCall.pareJsonData(url, result, type, listener);
    }

    @Override
    public void onError(Throwable throwable) {
        DebugLog.error(throwable.toString());
        // The report text is url + "==" + the throwable text, which ties each failure to its
        // request.
        EventReporter.reportError(url + "==" + throwable.toString());
        // RxJava ends a stream with either onError or onComplete, not both, so on failure the
        // listener gets errorMsg but no complete from this class.
        listener.errorMsg(ErrorTranslator.translateError(throwable.toString()));
    }

    @Override
    public void onComplete() {
        listener.complete();
    }
}
