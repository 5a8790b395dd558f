/*
 * Hosts the welfare H5 page in a web view and links it to the rest of the app through EventBus.
 * init registers for events and hands a WelfareLoadTask to a DelayedTaskRunner set to 200 ms, and
 * loadUrl installs the welfare clients and starts loading. A DataEvent builds jsCommand and posts
 * a JsEvaluateTask to the web view. An EmptyMarker only sets returnState to 2, so the next
 * onResume runs the bonus check and may show a dialog. The page calls back through the bridge
 * registered as android.
 */
package com.pelsavo.novel.ui.welfare.fargment;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.fragment.BaseMvpFragment;
import app.events.EventMessage;
import app.bean.placeholder.DataEvent;
import app.bean.placeholder.EmptyMarker;
import welfare.web.WelfareChromeClient;
import welfare.web.JsEvaluateTask;
import welfare.web.WelfareLoadTask;
import welfare.web.WelfareWebViewClient;
import app.book.BookShelfHelper;
import app.nav.JumpRouter;
import app.nav.ScreenHelper;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.timing.DelayedTaskRunner;
import ad.download.DebugLog;

import butterknife.BindView;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseMvpFragment {
    @BindView(R.id.welfare_webview)
    public WebView webView;
    @BindView(R.id.progressBar2)
    public ProgressBar progressBar;
    /**
     * Holds the 200 ms delay and the load task that init sets on it before calling start.
     */
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();

    public String jsCommand = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        delayedLoad.delay(200L);
        delayedLoad.run(new WelfareLoadTask(this));
        delayedLoad.start();
    }

    public final void loadUrl(String url) {
        DebugLog.error("=======222==" + url);
        webView.setWebViewClient(new WelfareWebViewClient(this));
        webView.setWebChromeClient(new WelfareChromeClient(this));
        webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(DataEvent event) {
        if (event != null) {
            // Every DataEvent becomes a showAndroidToast call whatever its index, with the value
            // inside single quotes. For example, value 5 gives javascript:showAndroidToast('5').
            jsCommand = "javascript:showAndroidToast('" + event.getValue() + "')";
            DebugLog.error("wwwwwwwwwww====" + jsCommand);
            webView.post(new JsEvaluateTask(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public int returnState = 1;//1：默认，2：收到返回事件后在onResume中处理

    @Override
    public void onResume() {
        super.onResume();
        // returnState is reset before the check, so one EmptyMarker leads to at most one check
        // however many times the fragment resumes.
        if (returnState == 2) {
            returnState = 1;
            if (BookShelfHelper.shouldShowNewUserBonus())
            {
                // The flag finishxinrenhbtag is set to 0 before the dialog appears. The title and
                // message are set after show, on the dialog already on screen.
                SystemInfoStore.getInstance().putInt("finishxinrenhbtag", 0);
                MessageDialog messageDialog = new MessageDialog(getActivity());
                messageDialog.show();
                messageDialog.setTitleTxt("温馨提示");
                messageDialog.setMsgTxt("抱歉，非新人无法领取新人红包，\n但阅读也有随机红包哦！");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(EmptyMarker event) {
        if (event != null) {
            // Only marks the state; the check and dialog wait for the next onResume.
            returnState = 2;
        }
    }

    public final void setupWebView() {
        // If the bound field is still null, the view is looked up by id in rootView so the
        // settings below can still be applied.
        if (webView == null) {
            webView = (WebView) rootView.findViewById(R.id.welfare_webview);
        }
        try {
            webView.canGoForward();
            webView.canGoBack();
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置可是否打开js弹出窗
        settings.setAllowFileAccess(true);//设置是否允许访问本地文件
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
        String oldAgent = webView.getSettings().getUserAgentString();//获得原始的UA
        String newAgent = oldAgent.replace("Android", "HFWSH_USER_Android");//在原始的UA中替换Android标识
        webView.getSettings().setUserAgentString(newAgent);//给网页设置新的agent
        // Pages call these methods as window.android.
        webView.addJavascriptInterface(new WelfareJsBridge(), "android");//本地JS绑定

    }

    public final String getUrl() {
        String base_url = SystemInfoStore.getInstance().getH5_base_url();
        // The query is token, then the text from getEntityStr(null), then barheight, joined by &.
        // The notch height in pixels passes through ScreenUtils.pxToDp before it is appended.
        String entityStr = BaseRequestParams.getEntityStr(null);
        int navigationHeight = ScreenHelper.getNotchHeight(getActivity());
        String finalUrl = base_url + HttpContents.WELFARE_URL + "token=" + UserSession.getInstance().getToken() + "&" + entityStr + "&barheight=" + ScreenUtils.pxToDp(navigationHeight);
        return finalUrl;
    }

    /**
     * Methods called from page script; each forwards to app navigation or to the host activity.
     */
    private class WelfareJsBridge {
        @android.webkit.JavascriptInterface
        public void visiableRedView(int tag) {
            DebugLog.error("ttttttttt------" + tag);
            // The cast requires the host activity to be MainActivity. Tag 1 shows the red dot and
            // any other value hides it, and the checksingin message is posted in both cases.
            MainActivity activity = (MainActivity) WelfareFragment.this.getActivity();
            if (tag == 1) {
                activity.setRedDotVisibility(View.VISIBLE);
            } else {
                activity.setRedDotVisibility(View.GONE);
            }
            EventBus.getDefault().post(new EventMessage("checksingin", true));
        }

        @android.webkit.JavascriptInterface
        public void tryLoad() {
            // Opens H5 page 10 with showType 2 through JumpRouter, using the fragment's context.
            HashMap<String, String> params = new HashMap<>();
            params.put("showType", "2");
            JumpRouter.openH5Page(getContext(), 10, params);
        }

        @android.webkit.JavascriptInterface
        public void gotoIntent(String tag) {
            DebugLog.error("jsjjj=======" + tag);
            JumpRouter.handleJsonJump(getContext(), tag.toString());
        }

        public WelfareJsBridge() {
        }
    }
}
