/*
 * Chrome client that feeds page load progress into the activity's progress bar and, for type 7
 * pages, puts the page title into the top bar.
 */
package app.web.callback;

import android.view.View;

import com.pelsavo.novel.ui.web.ComWebviewActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 作用：WebviewChromeClient逻辑层
 */
public class ComWebChromeClient extends WebChromeClient {
    public final ComWebviewActivity activity;

    public ComWebChromeClient(ComWebviewActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if(activity.progressBar!=null)
        {
            activity.progressBar.setProgress(i);

            // At 100 the load is complete, so the loading view and the bar are both hidden. When
            // progressBar is null, both steps are skipped.
            if (i == 100) {
                activity.hideLoadingView();
                activity.progressBar.setVisibility(View.GONE);
            }
        }

        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {


        super.onReceivedTitle(webView, s);
        if (activity.    comTopView!=null&& activity.type==7) {

                activity.    comTopView.setTitle(s);


        }
    }
}
