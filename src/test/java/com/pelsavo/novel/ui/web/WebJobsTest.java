/*
 * Drives the app under Robolectric against a local NovelServer to check the web page activity, its
 * JavaScript bridge, H5 to native jumps, image sharing, push message dispatch and the
 * server-driven popups. fresh resets the server and app state before each test. Most tests then
 * pass the splash with started, which also records the intent bound for MainActivity. Activities
 * are opened through open so that close can tear them down. The helpers next, bridge, click and
 * onBridgeThread find started intents, fetch the page's bridge and replay what a user tap or a
 * page script would do. install and WeChatProvider make the share and mini-program paths
 * reachable.
 */
package com.pelsavo.novel.ui.web;

import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ad.loader2.AdPositionUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.core2.RecommendDialogManager;
import app.core2.SystemInfoStore;
import app.nav.JumpRouter;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.StartApp;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.customview.dialog.RecommendDialog;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.ui.splash.SplashActivity;
import server.NovelServer;

/** Web pages with the JS bridge, H5 to native jumps, image share, push dispatch (W1-W4); server popups and generic dialogs (D1-D2). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * JUnit 4 builds a new test object for each test method, so each test gets its own server
     * handle, and fresh resets its data first.
     */
    NovelServer s = NovelServer.pointApp();
    /**
     * Every controller built by open is kept here so close can pause, stop and destroy it after
     * the test.
     */
    List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void fresh() {
        s.reset();
        // The static RecommendDialogManager instance is nulled so an instance from an earlier test
        // is not reused; onCreate then reruns app setup against the reset server.
        StartApp.forgetApp();
        RecommendDialogManager.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void close() {
        // Steps follow the activity lifecycle order, ending in destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends android.app.Activity> T open(Class<T> c, Intent intent) {
        // setup() carries the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    /**
     * Set by started to the intent the splash fired for MainActivity; W4 and main launch
     * MainActivity with it.
     */
    Intent toMainIntent;

    /** First run through the splash (agreed, all permissions granted) until it starts MainActivity; toasts show 1.5 s after the app starts. */
    SplashActivity started() throws InterruptedException {
        SplashActivity a = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Taps the agree button on the first-run agreement dialog; the splash goes no further
        // without it.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        toMainIntent = toMain(a, p -> true, null);
        // 1600 ms leaves a 100 ms margin over the 1.5 s toast delay.
        Thread.sleep(1600);
        return a;
    }

    ComWebviewActivity web() {
        // Launches the very intent the router started, so the activity sees its extras unchanged.
        return open(ComWebviewActivity.class, next(ComWebviewActivity.class.getName()));
    }

    /** Waits for the next started activity whose class name starts with name; others started meanwhile (permission requests) are passed over. */
    static Intent next(String name) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        Intent[] found = {null};
        until(() -> {
            // Drains the started-activity queue; intents that do not match are discarded, so a
            // later next cannot find them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().startsWith(name)) return (found[0] = i) != null;
            return false;
        });
        return found[0];
    }

    /** The X5 view runs on the system WebView when its core is not loaded. */
    static android.webkit.WebView sys(ComWebviewActivity a) {
        // The cast holds only while getView returns the system WebView.
        return (android.webkit.WebView) a.webView.getView();
    }

    static ShadowWebView shadow(ComWebviewActivity a) {
        return shadowOf(sys(a));
    }

    /** Clicks the link with this text on the page the web view shows: a bridge call runs on "android", a plain link goes through the web view client. */
    static void click(ComWebviewActivity a, String text) throws Exception {
        URL u = new URL(shadow(a).getLastLoadedUrl());
        // Rebuilding through URI percent-encodes non-ASCII path and query characters and drops any
        // fragment before the page is fetched.
        String url = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null).toASCIIString();
        String html = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
        // Group 1 is the href, group 2 the bridge method when onclick calls window.android.X(...),
        // group 3 its argument text; onclick="window.android.gotoIntent('{…}');return false" gives
        // gotoIntent and '{…}'.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\"(?: onclick=\"window\\.android\\.(\\w+)\\(([^\"]*)\\);return false\")?>"
                + Pattern.quote(text) + "</a>").matcher(html);
        assertTrue(text, m.find());
        if (m.group(2) == null) {
            // A plain link is resolved against the page URL, and the client must report it
            // handled.
            assertTrue(shadow(a).getWebViewClient().shouldOverrideUrlLoading(sys(a), new URL(new URL(url), m.group(1)).toString()));
            return;
        }
        // &amp; is decoded last so that "&amp;quot;" ends up as the text "&quot;", not as a quote.
        String args = m.group(3).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        // Strips the outer quotes and splits on ','; "'a','b'" gives [a, b], and one argument
        // stays whole.
        String[] values = args.substring(1, args.length() - 1).split("','");
        Object bridge = bridge(a);
        for (Method method : bridge.getClass().getMethods()) {
            // Invokes every public method with that name and arity, always with String arguments.
            if (method.getName().equals(m.group(2)) && method.getParameterCount() == values.length) method.invoke(bridge, (Object[]) values);
        }
    }

    /** A stand-in of that app on the device; WeChat's carries the certificate its open SDK checks for. */
    static void install(String pkg) throws Exception {
        PackageInfo pi = new PackageInfo();
        // The signature constant is private in the SDK class, so it is made accessible and read
        // statically with get(null).
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        pi.signatures = new Signature[]{new Signature((String) cert.get(null))};
        pi.packageName = pkg;
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        // Every package installed this way carries that same signature, whatever its name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void W1_kefuPageWithBridgeAndSchemeHandOff() throws Exception {
        // The splash returned by started serves as the context for the router call.
        JumpRouter.openH5Page(started(), 13, null);
        ComWebviewActivity a = web();
        assertEquals("联系客服", a.comTopView.titleTv.getText().toString());
        String page = SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_KEFU_URL;
        // startsWith because query parameters follow the base page URL.
        assertTrue(shadow(a).getLastLoadedUrl().startsWith(page));
        assertTrue(a.webView.getSettings().getUserAgentString().contains("HFWSH_USER_Android"));
        click(a, "意见反馈");
        assertTrue(shadow(a).getLastLoadedUrl().contains("/pages/bookrack/feedback?"));

        // A tel link is consumed and handed on as an ACTION_VIEW intent carrying the same URI.
        assertTrue(shadow(a).getWebViewClient().shouldOverrideUrlLoading(sys(a), "tel://4001234567"));
        Intent tel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel://4001234567", tel.getDataString());
        // No package is installed in this test, so the pay scheme is not consumed and a toast is
        // shown instead.
        assertFalse(shadow(a).getWebViewClient().shouldOverrideUrlLoading(sys(a), "weixin://wap/pay?prepayid=1"));
        assertEquals("支付异常，请检查是否安装微信", ShadowToast.getTextOfLatestToast());

        HashMap<String, String> video = new HashMap<>();
        video.put("videoType", "4");
        JumpRouter.openH5Page(a, 3, video);
        // idle lets work posted to the main thread run before the checks.
        StartApp.idle(100);
        assertTrue(shadow(a).getLastEvaluatedJavascript().startsWith("javascript:showVideoToast('{"));
        ComWebviewActivity.JsBridge js = bridge(a);
        // Bridge calls run off the main thread, as in a real web view, so UI changes arrive
        // through posted work that idle then runs.
        onBridgeThread(() -> js.setTitleVisibility(0));
        StartApp.idle(100);
        assertEquals(View.GONE, a.comTopView.getVisibility());
        onBridgeThread(js::back);
        StartApp.idle(100);
        assertTrue(a.isFinishing());
    }

    /** The bridge of the page shown; the web view first reports that page as started, as it does on each load. */
    static ComWebviewActivity.JsBridge bridge(ComWebviewActivity a) {
        shadow(a).getWebViewClient().onPageStarted(sys(a), shadow(a).getLastLoadedUrl(), null);
        // Read under the name "android", the same one click matches in onclick handlers.
        return (ComWebviewActivity.JsBridge) shadow(a).getJavascriptInterface("android");
    }

    /** Runs a bridge call on a thread of its own, as the web view does; what it throws fails the test. */
    static void onBridgeThread(Runnable call) throws Exception {
        Throwable[] thrown = {null};
        Thread t = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        t.start();
        // join waits for the call, so thrown is read only after the thread is done.
        t.join();
        if (thrown[0] != null) throw new AssertionError(thrown[0]);
    }

    /** WeChat's side of the open SDK's provider calls: notes the uri and the arguments. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider instance created by Robolectric saw; it
         * holds only the most recent query.
         */
        static List<String> asked = new ArrayList<>();

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            asked.clear();
            asked.add(uri.toString());
            // The list is the uri followed by the selection arguments, so args[1] lands at index
            // 2.
            asked.addAll(Arrays.asList(args));
            return new MatrixCursor(new String[]{"ok"});
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static boolean hasExtra(Intent i, String value) {
        Bundle b = i.getExtras();
        // Matches the value inside any extra's string form, so the test need not know the keys the
        // share SDK uses.
        for (String k : b.keySet()) if (String.valueOf(b.get(k)).contains(value)) return true;
        return false;
    }

    @Test
    public void W2_searchPageOpensBookImportsTxtAndJumps() throws Exception {
        SplashActivity sp = started();
        JumpRouter.openH5Page(sp, 1, null);
        ComWebviewActivity a = web();
        assertEquals(View.GONE, a.comTopView.getVisibility());
        click(a, "春风知我意 · 苏小鱼");
        Intent book = next(BookDetailsActivity.class.getName());
        assertEquals("2001", book.getStringExtra("bookid"));
        assertEquals(17, ((BookConfig) book.getSerializableExtra("configbean")).getType());
        click(a, "下载TXT《雨夜小记》");
        // The import finishes asynchronously, so the toast is polled for.
        until(() -> "雨夜小记.txt导入成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, "返回书城");
        next(MainActivity.class.getName());

        // A type 7 jump opens the web activity with type extra 4; the url gains the H5 base as a
        // prefix and from=h5 in its query.
        bridge(a).gotoIntent("{\"type\":7,\"url\":\"/pages/welfare/luckyDraw\",\"from\":\"h5\"}");
        Intent h5 = next(ComWebviewActivity.class.getName());
        assertEquals(4, h5.getIntExtra("type", 0));
        assertTrue(h5.getStringExtra("url").startsWith(SystemInfoStore.getInstance().getH5_base_url() + "/pages/welfare/luckyDraw?"));
        assertTrue(h5.getStringExtra("url").contains("from=h5"));

        bridge(a).gotoIntent("{\"type\":8,\"value\":\"gh_novel\"}");
        // The first attempt, made before any install, only shows a toast.
        assertEquals("请检查是否安装微信客户端", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        // Registers the provider under the authority the SDK queries for a mini-program launch.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        bridge(a).gotoIntent("{\"type\":8,\"value\":\"gh_novel\"}");
        assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram", WeChatProvider.asked.get(0));
        // Index 2 is the second selection argument (see query), which carries the value from the
        // jump.
        assertEquals("gh_novel", WeChatProvider.asked.get(2));
    }

    @Test
    public void W3_sharesPosterToWeChatQqAndWeibo() throws Exception {
        SplashActivity sp = started();
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        HashMap<String, String> map = new HashMap<>();
        map.put("path", "/pages/welfare/welfareApp?");
        JumpRouter.openH5Page(sp, 4, map);
        ComWebviewActivity a = web();
        click(a, "邀请好友");
        // Tapping the invite link starts the share intent with an image object in its extras.
        assertTrue(hasExtra(next("com.tencent.mm"), "WXImageObject"));

        String poster = s.baseUrl() + "img/share.png";
        bridge(a).shareImage("{\"imageurl\":\"" + poster + "\",\"type\":3}");
        File saved = new File(a.getFilesDir(), "aidu/pic/qqicom1.jpg");
        // A type 3 share downloads the poster into the files dir; the test polls until the file is
        // non-empty.
        until(() -> saved.length() > 0);

        bridge(a).shareImage("{\"imageurl\":\"" + poster + "\",\"type\":5}");
        // A type 5 share hands the image to wbShareHandler, whose shared list records it.
        until(() -> a.wbShareHandler.shared.size() == 1);
        assertTrue(a.wbShareHandler.shared.get(0).imageObject != null);
    }

    @Test
    public void W4_pushOpensBookDetailsAndKefu() throws Exception {
        SplashActivity sp = started();
        // A copy of the splash's launch intent with a push payload; msg_type 1 with a book_id
        // opens book details, and msg_id is carried into BookConfig as the string "7".
        Intent push = new Intent(toMainIntent).putExtra("schemeData", "{\"msg_type\":1,\"msg_id\":7,\"book_id\":\"2002\"}");
        MainActivity m = open(MainActivity.class, push);
        Intent book = next(BookDetailsActivity.class.getName());
        assertEquals("2002", book.getStringExtra("bookid"));
        assertEquals("7", ((BookConfig) book.getSerializableExtra("configbean")).getMsgId());
        // The app also reports a start_from_push event with the message id to the server.
        until(() -> s.events().stream().anyMatch(e -> "start_from_push".equals(e.get("event_key")) && "7".equals(e.get("msg_id"))));

        // Later pushes arrive through onNewIntent on the running activity: type 3 opens the
        // service page, type 5 switches the pager to item 2 and type 10 starts login.
        m.onNewIntent(new Intent(m, MainActivity.class).putExtra("schemeData", "{\"msg_type\":3,\"msg_id\":8}"));
        ComWebviewActivity kefu = web();
        assertEquals(8, kefu.type);
        assertTrue(shadow(kefu).getLastLoadedUrl().contains(HttpContents.H5_KEFU_URL));
        m.onNewIntent(new Intent(m, MainActivity.class).putExtra("schemeData", "{\"msg_type\":5,\"msg_id\":9}"));
        assertEquals(2, m.vp.getCurrentItem());
        m.onNewIntent(new Intent(m, MainActivity.class).putExtra("schemeData", "{\"msg_type\":10,\"msg_id\":10}"));
        next(LoginActivity.class.getName());
    }

    MainActivity main() throws InterruptedException {
        started();
        MainActivity m = open(MainActivity.class, toMainIntent);
        // Waits until the home-tab popup config is loaded, so tests begin after the config
        // request.
        until(() -> RecommendDialogManager.getInstance().findConfig("in_index") != null);
        return m;
    }

    @Test
    public void D1_serverPopupOnHomeTabOnceWithinItsLimits() throws Exception {
        MainActivity m = main();
        assertEquals(1, s.calls("popup/getPopupConfig").size());
        // Switching away and back to the home tab triggers the popup check.
        m.tabLayout.lay2.performClick();
        m.tabLayout.lay1.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof RecommendDialog);
        RecommendDialog d = (RecommendDialog) ShadowDialog.getLatestDialog();
        assertEquals("春风知我意", d.tvTitle.getText().toString());
        d.btn.performClick();
        Intent book = next(BookDetailsActivity.class.getName());
        assertEquals("2001", book.getStringExtra("bookid"));
        assertEquals(1, ((BookConfig) book.getSerializableExtra("configbean")).getPopupId());

        m.tabLayout.lay2.performClick();
        m.tabLayout.lay1.performClick();
        // A second return inside the limit neither fetches the detail nor shows a popup; the call
        // count stays 1.
        StartApp.idle(500);
        assertEquals(1, s.calls("popup/getPopDetail").size());
        // Backdates the saved show time by 25 h (90,000,000 ms), after which the next return
        // fetches the detail again.
        RecommendDialogManager.getInstance().saveLong("in_index", System.currentTimeMillis() - 25 * 3600000L);
        m.tabLayout.lay2.performClick();
        m.tabLayout.lay1.performClick();
        until(() -> s.calls("popup/getPopDetail").size() == 2);
        StartApp.idle(500);
        // The latest dialog is still the first one, so no new popup object was shown.
        assertSame(d, ShadowDialog.getLatestDialog());

        // The first back press only shows a toast.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void D1_shelfPopupWhenTheShelfOpensFirstWithoutWelfare() throws Exception {
        // the backend's book popup is set for the shelf (in_bookrack) instead of the home tab
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")).getAsJsonObject();
        // Moves the first popup to the shelf page.
        data.getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("page", "in_bookrack");
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The data file property is set only around reset and cleared straight after, so later
        // resets use the default data.
        System.setProperty("novel.server.data", file.getPath());
        s.reset();
        System.clearProperty("novel.server.data");
        s.setSwitch("welf_sw", 0);
        started();
        MainActivity m = open(MainActivity.class, toMainIntent);
        // With welf_sw at 0 the home screen opens on item 2, where the shelf popup shows.
        assertEquals(2, m.vp.getCurrentItem());
        until(() -> ShadowDialog.getLatestDialog() instanceof RecommendDialog);
        assertEquals("春风知我意", ((RecommendDialog) ShadowDialog.getLatestDialog()).tvTitle.getText().toString());
    }

    @Test
    public void readRedBagPopupFollowsReadMinutes() throws Exception {
        MainActivity m = main();
        RecommendDialogManager r = RecommendDialogManager.getInstance();
        // No read time is saved yet, so no popup shows; after saving, one shows and checks red bag
        // 1 with the server, and a third call shows none.
        assertFalse(r.showInRead(m, null, "1001", "1"));
        r.saveReadTime(300);
        assertTrue(r.showInRead(m, null, "1001", "1"));
        until(() -> ShadowDialog.getLatestDialog() instanceof ReadGuideDialog);
        assertEquals("1", s.calls("redbag/check").get(0).get("redbag_id"));
        assertEquals("10", r.getCurrentReadTime());
        assertFalse(r.showInRead(m, null, "1001", "1"));
    }

    @Test
    public void D2_shareSheetAndVideoPromptOnBookDetails() throws Exception {
        SplashActivity sp = started();
        install("com.tencent.mm");
        // A type 1 JSON jump with value 1001 starts book details.
        JumpRouter.handleJsonJump(sp, "{\"type\":1,\"value\":\"1001\"}");
        BookDetailsActivity b = open(BookDetailsActivity.class, next(BookDetailsActivity.class.getName()));
        // Waits for the book data before using the share button.
        until(() -> b.collBookBean != null);
        b.findViewById(R.id.book_deatial_share_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ButtomDialogView && sheet.isShowing());
        sheet.findViewById(R.id.share_wx_layout).performClick();
        // Choosing the share option dismisses the sheet, and only then is the share intent
        // checked.
        assertFalse(sheet.isShowing());
        Intent wx = next("com.tencent.mm");
        assertTrue(hasExtra(wx, "WXWebpageObject") && hasExtra(wx, "/pages/share/index?from_uid="));

        // The download tap is tested only once ad position 5 reports available.
        until(() -> AdPositionUtil.isAdAvailable(5));
        b.findViewById(R.id.book_deatial_down_tv).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video instanceof GotoAdVideoDialog && video.isShowing());
        video.findViewById(R.id.goto_advideo_close_iv).performClick();
        assertFalse(video.isShowing());
    }
}
