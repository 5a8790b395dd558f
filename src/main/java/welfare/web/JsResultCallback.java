/*
 * Receives the string value returned by evaluated JavaScript and only writes it to the debug log.
 */
package welfare.web;

import ad.download.DebugLog;

import com.tencent.smtt.sdk.ValueCallback;

public class JsResultCallback implements ValueCallback<String> {

    private final JsEvaluateTask jsEvaluateTask;

    public JsResultCallback(JsEvaluateTask jsEvaluateTask) {
        this.jsEvaluateTask = jsEvaluateTask;
    }

    @Override
    public void onReceiveValue(String s) {
        DebugLog.error("js返回的结果： " + s);
    }
}
