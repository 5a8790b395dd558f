/*
 * Shows a web page inside the app and gives that page a JavaScript bridge back into it. A caller
 * starts the activity through an invoke overload, and initView reads the intent extras to choose
 * the page and the title bar layout. initWebSettings then configures the view and registers the
 * bridge before loadUrl starts the first load. EventBus events delivered on the main thread set
 * jsCommand and post a JsEvaluateTask to the web view. pageUrl, written by the web view client,
 * decides whether bridge calls from the page are acted on, and EventBus registration in initView2
 * is paired with unregistration in onDestroy.
 */
package com.pelsavo.novel.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import app.bean.placeholder.DataEvent;
import app.bean.tab.EmptyBeanB;
import app.web.callback.ComWebChromeClient;
import app.web.callback.ComWebViewClient;
import app.web.callback.DownloadRunnable;
import app.web.callback.JsEvaluateTask;
import app.web.callback.KeyboardLayoutListener;
import app.web.callback.ShareRunnable;
import app.nav.JumpRouter;
import app.nav.ShareUtils;
import app.core2.BackstageState;
import app.core2.SystemInfoStore;
import com.tbruyelle.rxpermissions3.RxPermissions;
import ad.download.DebugLog;

import butterknife.BindView;

import com.privalix.baseapplib.BaseApplication;
import com.privalix.baseapplib.baseview.ComTopView;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.http.HttpContents;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ui.statusbar.StatusBarHelper;

/**
 * 公共webView
 */
public class ComWebviewActivity extends BaseMvpActivity {

    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.com_top_view)
    public ComTopView comTopView;
    @BindView(R.id.line_view)
    public View lineView;
    public ProgressBar progressBar;

    public BaseMvpActivity activity;
    public String jsCommand = "";
    public RxPermissions shareHandler;

    public int type = 0;//1:用户协议 2:隐私政策 8:联系客服

    public String url;
    /** The page now shown, from ComWebViewClient.onPageStarted; the bridge answers only the app's own H5 pages. */
    public volatile String pageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_com_webview_layout;
    }


    /**
     * Sets no url extra, so initView has a url only for types 1 and 2, which fill in a fixed page.
     */
    public static void invoke(Context context, int type) {
        Intent intent = new Intent(context, ComWebviewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void invoke(Context context, int type, String url) {
        Intent intent = new Intent(context, ComWebviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void invoke(Context context, int type, String url, String json) {
        Intent intent = new Intent(context, ComWebviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Order matters here: initView must fill url and the views first, and initWebSettings must
        // register the bridge and change the user agent before loadUrl, so the first page already
        // sees both.
        EventBus.getDefault().register(this);
        initView();
        initWebSettings();
        loadUrl(url);
    }

    public final void initView() {
        activity = this;
        // A missing type extra gives 0, which falls to the final else branch: the title bar and
        // divider line are hidden and the status bar is made immersive.
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            DebugLog.error(url);
        }
        // Types 1 and 2 ignore any url extra and load fixed pages under RES_BASE_URL. Types 7 and
        // 8 keep the title bar, and type 4 and every unlisted type hide it.
        if (type == 1) {
            comTopView.setTitle("用户协议");
            url = HttpContents.RES_BASE_URL + "html/rapid-yhxy.html";
        } else if (type == 2) {
            comTopView.setTitle("隐私政策");
            url = HttpContents.RES_BASE_URL + "html/rapid-yszc.html";
        } else if (type == 4) {
            comTopView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            StatusBarHelper.setImmersive(this);
        } else if (type == 7) {
            comTopView.setVisibility(View.VISIBLE);
        } else if (type == 8) {
            comTopView.setVisibility(View.VISIBLE);
            comTopView.setTitle("联系客服");
        } else {
            comTopView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            StatusBarHelper.setImmersive(this);
        }
        // The check is a substring test, so the H5 base plus /h5/ may appear anywhere in the url.
        // When it matches, the title bar is hidden even for types 1, 2, 7 and 8.
        if (!TextUtils.isEmpty(url) && url.contains(SystemInfoStore.getInstance().getH5_base_url() + "/h5/")) {
            comTopView.setVisibility(View.GONE);
        }
        // Replaces whatever the view binding stored in the field with the view found by id, and
        // the rest of the class uses that view.
        webView = findViewById(R.id.webView);
        // Only pages whose url contains H5_KEFU_URL get the keyboard layout listener.
        if (!TextUtils.isEmpty(url) && url.contains(HttpContents.H5_KEFU_URL)) {
            addLayoutListener(this);
        }
    }

    /**
     * showLoadingView runs before the load starts. Each call installs new client objects that hold
     * this activity, so calling this again replaces the earlier clients.
     */
    public final void loadUrl(String url) {
        showLoadingView();
        webView.setWebViewClient(new ComWebViewClient(this));
        webView.setWebChromeClient(new ComWebChromeClient(this));
        webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(DataEvent event) {
        // Indexes 1 and 2 build the same showAndroidToast call, and index 4 builds showVideoToast,
        // with the event value inside single quotes. For example, index 1 with value ok gives
        // javascript:showAndroidToast('ok'). For any other index jsCommand keeps its earlier text,
        // and the task is still posted.
        if (event != null) {
            if (event.getIndex() == 1) {
                jsCommand = "javascript:showAndroidToast('" + event.getValue() + "')";
            } else if (event.getIndex() == 2) {
                jsCommand = "javascript:showAndroidToast('" + event.getValue() + "')";
            } else if (event.getIndex() == 4) {
                jsCommand = "javascript:showVideoToast('" + event.getValue() + "')";
                DebugLog.error("js结果：== " + jsCommand);
            }
            // post queues the task on the web view's message queue instead of running it inside
            // this handler.
            webView.post(new JsEvaluateTask(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an activity whose url contains H5_VIP_URL posts EmptyBeanB. The null check covers
        // starts where no url extra was set and the type is neither 1 nor 2.
        if (url != null && url.contains(HttpContents.H5_VIP_URL)) {
            EventBus.getDefault().post(new EmptyBeanB());
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first. Only when there is no history does the
        // key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化webview 设置
     */
    public final void initWebSettings() {
        webView.canGoForward();
        webView.canGoBack();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置可是否打开js弹出窗
        settings.setAllowFileAccess(false);//不允许访问本地文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//調整佈局以適應螢幕
        settings.setSupportZoom(true);//设置是否支持画面缩放
        settings.setBuiltInZoomControls(true);//设置是否显示缩放按钮
        settings.setUseWideViewPort(true);//设置加载进来的页面自适应手机屏幕
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);//是否开启HTML5应用缓存功能
        settings.setDomStorageEnabled(true);//是否开启本地DOM存储
        settings.setGeolocationEnabled(true);//开启地理定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//缓存大小
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);//设置支持播放插件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//无缓存

        webView.getSettings().setLoadWithOverviewMode(true);
        // String.replace swaps every occurrence, so a user agent containing Linux; Android 12
        // becomes Linux; HFWSH_USER_Android 12.
        String oldAgent = webView.getSettings().getUserAgentString();//获得原始的UA
        String newAgent = oldAgent.replace("Android", "HFWSH_USER_Android");//在原始的UA中替换Android标识
        webView.getSettings().setUserAgentString(newAgent);//给网页设置新的agent
        // Pages reach the bridge as window.android.
        webView.addJavascriptInterface(new JsBridge(), "android");//本地JS绑定
        initThreeLogin();
    }

    /**
     * Each page-callable method checks fromOwnPage first and returns silently when it is false, so
     * nothing happens for pages on another host.
     */
    public class JsBridge {
        /**
         * Refers to the enclosing activity and is used wherever a Context or Activity argument is
         * needed.
         */
        public final ComWebviewActivity activity = ComWebviewActivity.this;

        /** True when the calling page is on the host of the app's H5 pages. */
        public boolean fromOwnPage() {
            // pageUrl is read without a lock; because it is volatile, this call sees the value the
            // client wrote most recently.
            return JumpRouter.isSameHost(SystemInfoStore.getInstance().getH5_base_url(), pageUrl);
        }

        @JavascriptInterface
        public void gotoIntent(String tag) {
            if (!fromOwnPage()) return;
            JumpRouter.handleJsonJump(activity, tag.toString());
        }

        @JavascriptInterface
        public void back() {
            if (!fromOwnPage()) return;
            // Bridge calls come on a background thread; the web view is used on the main thread.
            runOnUiThread(() -> {
                // Without history, or when going back throws, the activity finishes.
                try {
                    if (webView.canGoBack()) {
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void loadTxtBook(String name, String url) {
            if (!fromOwnPage()) return;
            DebugLog.error("====" + url);
            // An empty or null url only shows a toast. Otherwise a DownloadRunnable built from
            // this bridge, the url and the name runs on the UI thread.
            if (TextUtils.isEmpty(url)) {
                BaseApplication.getInstance().showToast("地址获取失败");
            } else {
                runOnUiThread(new DownloadRunnable(this, url, name));
            }
        }

        @JavascriptInterface
        public void changeBarCompat(int transparent) {
            if (!fromOwnPage()) return;
            runOnUiThread(() -> {
                // Only 1 selects the transparent bar; 0 and every other value select the opaque
                // one.
                if (transparent == 1) {//透明状态栏
                    StatusBarHelper.setTransparentBar(activity);
                } else {//不透明状态栏
                    StatusBarHelper.setOpaqueBar(activity);
                }
            });
        }

        @JavascriptInterface
        public void setTitleVisibility(int visibility) {
            if (!fromOwnPage()) return;
            runOnUiThread(() -> {
                // Only 1 shows the title bar; any other value removes it from the layout.
                if (visibility == 1) {
                    comTopView.setVisibility(View.VISIBLE);
                } else {
                    comTopView.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void shareImage(String json) {
            if (!fromOwnPage()) return;
            try {
                // getString and getInt throw when imageurl or type is missing or has the wrong
                // kind. The catch below then ends the call with nothing shared. The local type
                // shadows the activity's field.
                JSONObject jsonObject = new JSONObject(json);
                String imageurl = jsonObject.getString("imageurl");
                int type = jsonObject.getInt("type");
                // Runs for every request that parses, including types outside 1 to 5, which share
                // nothing.
                BackstageState.getInstance().setStateFinished();
                // Types 1 and 2 go to WeChat with the type passed on. Types 3 and 4 create the
                // RxPermissions instance once, reuse it afterwards and run ShareRunnable on the UI
                // thread. Type 5 goes to Weibo.
                if (type == 1 || type == 2) {
                    ShareUtils.shareImageToWeChat(api, activity, imageurl, type);
                } else if (type == 3 || type == 4) {
                    if (shareHandler == null) {
                        shareHandler = new RxPermissions(activity);
                    }
                    runOnUiThread(new ShareRunnable(this, imageurl, type));
                } else if (type == 5) {
                    ShareUtils.shareImageToWeibo(activity, imageurl, wbShareHandler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only an Activity context gets the listener. Because it is attached to the web view's view
     * tree observer, it fires on every global layout pass, such as when the soft keyboard opens or
     * closes.
     */
    public final void addLayoutListener(Context context) {
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, act));
        }
    }

    /**
     * Returns the field as it stands; after initView this is the view found by id.
     */
    public static WebView getWebView(ComWebviewActivity a) { return a.webView; }
}
