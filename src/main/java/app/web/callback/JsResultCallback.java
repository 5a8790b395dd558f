/*
 * Receives the result of a script run by JsEvaluateTask and writes it to the debug error log.
 */
package app.web.callback;

import ad.download.DebugLog;

import com.tencent.smtt.sdk.ValueCallback;

public class JsResultCallback implements ValueCallback<String> {


    public final JsEvaluateTask task;

    public JsResultCallback(JsEvaluateTask evaluateTask) {

        this.task=evaluateTask;
    }

    @Override
    public void onReceiveValue(String s) {
        DebugLog.error("js返回的结果： " + s);
    }
}
