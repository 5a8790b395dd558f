/*
 * Runs the activity's current jsCommand in its web view and passes the script's result to
 * JsResultCallback, which logs it.
 */
package app.web.callback;

import com.pelsavo.novel.ui.web.ComWebviewActivity;

/**
 * 作用：页面js调用
 */
public class JsEvaluateTask implements Runnable {
    public final ComWebviewActivity activity;

    public JsEvaluateTask(ComWebviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        ComWebviewActivity.getWebView(activity).evaluateJavascript(activity.jsCommand, new JsResultCallback(this));

    }
}
