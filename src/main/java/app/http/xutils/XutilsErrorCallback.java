/*
 * Adapts an xUtils CommonCallback of String to the app's XutilsCallBack. A success body is
 * forwarded, while an error is logged, reported with the url and forwarded as a translated
 * message. onFinished becomes complete.
 */
package app.http.xutils;

import app.comment.ErrorTranslator;
import app.core2.EventReporter;
import ad.download.DebugLog;

import com.pelsavo.novel.http.xutils.XutilHttpLoadUtils;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

import org.xutils.common.Callback;

// 统一Error事件上报
public class XutilsErrorCallback implements Callback.CommonCallback<String> {
    public final XutilHttpLoadUtils utils;
    public final XutilsCallBack callback;
    public final String url;

    public XutilsErrorCallback(XutilHttpLoadUtils utils, XutilsCallBack callback, String url) {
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
        // The report joins the url and error text with "==", so a failure on url u becomes "u=="
        // followed by the exception's toString.
        EventReporter.reportError(url + "==" + ex.toString());
        callback.errorMsg(ErrorTranslator.translateError(ex.toString()));
    }

    /**
     * Cancellation triggers nothing here; neither success nor errorMsg is sent to the wrapped
     * callback.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        callback.complete();
    }
}
