/*
 * Maps an xUtils CommonCallback of String onto an XutilsCallBack that holds no url. Success bodies
 * pass through, errors are logged and forwarded as translated messages, and onFinished becomes
 * complete. Unlike the url-carrying variants, it reports nothing through EventReporter.
 */
package app.http.xutils;

import app.comment.ErrorTranslator;
import ad.download.DebugLog;

import com.pelsavo.novel.http.xutils.XutilHttpLoadUtils;
import com.pelsavo.novel.http.xutils.XutilsCallBack;

import org.xutils.common.Callback;

public class XutilsSimpleCallback implements Callback.CommonCallback<String> {
    public final XutilHttpLoadUtils utils;
    public final XutilsCallBack callback;

    public XutilsSimpleCallback(XutilHttpLoadUtils utils, XutilsCallBack callback) {
        this.utils = utils;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.success(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        DebugLog.error(ex.toString());
        callback.errorMsg(ErrorTranslator.translateError(ex.toString()));
    }

    /**
     * Cancellation is ignored, so no success or error message reaches the callback.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        callback.complete();
    }
}
