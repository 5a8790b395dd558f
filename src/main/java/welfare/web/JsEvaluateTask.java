/*
 * Runnable that runs the fragment's current jsCommand in its webView and hands the result to a
 * JsResultCallback, which logs it.
 */
package welfare.web;

import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;

public class JsEvaluateTask implements Runnable {

    private final WelfareFragment welfareFragment;

    public JsEvaluateTask(WelfareFragment welfareFragment) {
        this.welfareFragment = welfareFragment;
    }

    @Override
    public void run() {
        welfareFragment.webView.evaluateJavascript(welfareFragment.jsCommand, new JsResultCallback(this));

    }
}
