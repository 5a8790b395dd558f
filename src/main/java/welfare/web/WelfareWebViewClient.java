/*
 * A web view client for the welfare fragment. It hides the fragment's progress bar when a page
 * finishes. It sends URLs with the weixin, alipay, tel and mqqapi prefixes to an external VIEW
 * activity, and loads every other URL in the same view.
 */
package welfare.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 福利页的跳转：微信、支付宝、电话、QQ 交给外部应用，其余留在本页加载
 */
public class WelfareWebViewClient extends WebViewClient {
    private final WelfareFragment welfareFragment;

    public WelfareWebViewClient(WelfareFragment welfareFragment) {
        this.welfareFragment = welfareFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (welfareFragment.progressBar != null) {
            welfareFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The alipay check has no scheme separator, so any URL that begins with those letters goes
        // to an outside app.
        if (url.startsWith("weixin://") || url.startsWith("alipay") || url.startsWith("tel:") || url.startsWith("mqqapi://")) {
            try {
                welfareFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                return true;
            }
            return true;
        }
        view.loadUrl(url);
        // Returning true tells the web view that this call has handled the URL itself.
        return true;
    }
}
