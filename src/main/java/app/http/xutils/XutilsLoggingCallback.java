/*
 * Behaves the same as XutilsErrorCallback. Success bodies go to the wrapped XutilsCallBack, errors
 * are logged, reported with the url and passed on translated, and onFinished maps to complete.
 * Cancellation does nothing.
 */
package app.http.xutils;

import app.comment.ErrorTranslator;
import app.core2.EventReporter;
import ad.download.DebugLog;

import com.pelsavo.novel.http.xutils.XutilHttpLoadUtils;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

import org.xutils.common.Callback;

public class XutilsLoggingCallback implements Callback.CommonCallback<String> {
    public final XutilHttpLoadUtils utils;
    public final XutilsCallBack callback;
    public final String url;

    public XutilsLoggingCallback(XutilHttpLoadUtils utils, XutilsCallBack callback, String url) {
        this.utils = utils;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        callback.success(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        DebugLog.error(ex.toString());
        EventReporter.reportError(url + "==" + ex.toString());
        // The raw exception text is logged and reported, and only the translated version reaches
        // the callback.
        callback.errorMsg(ErrorTranslator.translateError(ex.toString()));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        callback.complete();
    }
}
