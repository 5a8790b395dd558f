/*
 * Web view client for the shared web activity: it hides the loading view when a page finishes or
 * an HTTP error arrives, and records each started URL in pageUrl. It also decides how links are
 * followed: payment, phone and QQ schemes go out as VIEW intents, with an install check for the
 * two payment apps first. Every other URL is loaded in the same view.
 */
package app.web.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.nav.ShareUtils;
import ad.download.DebugLog;

import ad.config.AdConfigKeys;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.web.ComWebviewActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 作用：WebviewClient逻辑
 */
public class ComWebViewClient extends WebViewClient {


    public final ComWebviewActivity activity;


    public ComWebViewClient(ComWebviewActivity activity) {
        this.activity=activity;

    }
    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);

        activity.hideLoadingView();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // pageUrl is overwritten on every page start, so it holds the latest load.
        activity.pageUrl = s;
    }

    @Override
    public void   onReceivedHttpError(WebView webView, WebResourceRequest   webResourceRequest, WebResourceResponse webResourceResponse){
        activity.hideLoadingView();
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

        DebugLog.error("ssssss2==="+webResourceResponse.getStatusCode());

    }

    //处理网页跳转事件,统一在webView内部处理
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        //判断url是否是手机应用程序能够处理的，比如说：打电话等
        try {
            if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipay") //支付宝
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("tel:")
                    || url.startsWith("mqqapi://")) //手机QQ

            {
                if (url.startsWith("weixin://")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, AdConfigKeys.wxAppId, false);
                    boolean mWXInstalled = ShareUtils.isWeChatInstalled(activity, api);
                    if (!mWXInstalled) {
                        BaseApplication.getInstance().showToast("支付异常，请检查是否安装微信");
                        // Returning false hands the URL back to the web view, which then tries to
                        // load it itself.
                        return false;
                    }
                }
                if (url.startsWith("alipay") || url.startsWith("alipays://")) {
                    boolean x = !ShareUtils.isAlipayInstalled(activity);
                    if (x) {
                        BaseApplication.getInstance().showToast("支付异常，请检查是否安装支付宝");
                        return false;
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                // After the intent is sent, the web view steps back one history entry, and true
                // stops it from loading the scheme URL.
                ComWebviewActivity.getWebView(activity).goBack();
                return true;
            }


        } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            // Returning true here also keeps the web view from loading the URL.
            return true;
        }


        // Ordinary URLs are loaded into the same view and reported as handled, so navigation stays
        // inside the app.
        view.loadUrl(url);
        return true;
    }

}
