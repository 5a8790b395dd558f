/*
 * Copies page-load progress from the fragment's WebView onto the fragment's progress bar, and
 * hides the bar once loading reaches 100.
 */
package welfare.web;

import android.view.View;
import android.widget.ProgressBar;

import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WelfareChromeClient extends WebChromeClient {

    private final WelfareFragment welfareFragment;

    public WelfareChromeClient(WelfareFragment welfareFragment) {
        this.welfareFragment = welfareFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = welfareFragment.progressBar;
        // If the bar is null, only the superclass is notified. Below 100 the bar stays visible.
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                welfareFragment.progressBar.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
