/*
 * Walks user journeys past the splash: each test calls start to reach MainActivity, then opens the
 * Mine tab, login screens, settings, the welfare page and dialogs by tapping real views. It checks
 * both the UI and what a NovelServer recorded or holds per user. Robolectric does not launch the
 * screens the app starts, so started pops a matching Intent from the application's started list
 * and next builds that activity; every controller goes into opened for teardown. StartApp.until
 * and idle let queued work run between steps. The tall screen qualifier gives lists more room to
 * lay out rows.
 */
package com.pelsavo.novel;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.texts;
import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ad.config.AdConfigKeys;
import app.core2.DeviceInfo;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.events.EventMessage;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.novel.customview.dialog.LogoutDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.customview.dialog.UpdataAppDialog;
import com.pelsavo.novel.ui.home.fragment.HomeFragment;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;
import com.pelsavo.novel.ui.splash.SplashActivity;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;
import com.pelsavo.novel.ui.user.activity.SafeActivity;
import com.pelsavo.novel.ui.user.activity.SetActivity;
import com.pelsavo.novel.ui.user.fragment.MineFragment;
import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;
import com.pelsavo.novel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import server.NovelServer;

/** Login, the Mine and Welfare tabs and the screens they open (jobs U1-U14), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class UserJobsTest {
    /**
     * Eleven digits. The wrong-length test sends ten, and U10 expects it shown masked as
     * 138****1111.
     */
    static final String PHONE = "13800001111";
    /**
     * Matched by class name through started(String), since the class is not imported.
     */
    static final String WEB = "com.pelsavo.novel.ui.web.ComWebviewActivity";
    final NovelServer s = NovelServer.pointApp();
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by start. close reads its fragments to unregister them from EventBus.
     */
    ActivityController<MainActivity> main;

    @Before
    public void fresh() {
        s.reset();
        // Forgets the previous test's app state before this test builds its own activities.
        StartApp.forgetApp();
        // NovelApplication.onCreate stored this in the previous test's store
        SystemInfoStore.getInstance().putInt("adInitTag", 1);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // The default EventBus is static, so a fragment left registered would still receive posts
        // such as check_ciooooo in later tests.
        if (main != null) for (Object f : main.get().fragments) if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
    }

    @Test
    public void U1_phoneLoginWithTheIssuedCode() {
        start();
        MineFragment mine = mine();
        LoginActivity login = openLogin(mine);
        login.phoneEdit.setText(PHONE);
        // The agreement checkbox is ticked before the button, as in every login path here.
        tap(login.loginButton.checkBox);
        tap(login.loginButton.btn);
        VerificationCodeActivity code = next(VerificationCodeActivity.class);
        // issuedCode waits until the server has a code for PHONE, which proves the button's code
        // request arrived.
        enterCode(code, issuedCode());
        until(() -> login.isFinishing() && code.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Resuming MainActivity makes the Mine tab reload, until its name view shows the server's
        // nickname for the new uid.
        back();
        until(() -> s.user(uid()).nick.equals(mine.mUserNameTv.getText().toString()));
        assertEquals(View.VISIBLE, mine.haveLoginLay.getVisibility());
        assertEquals(View.GONE, mine.loginTv.getVisibility());
        assertEquals(PHONE, s.user(uid()).phone);
    }

    @Test
    public void phoneOfWrongLengthIsRefusedBeforeAnyRequest() {
        start();
        LoginActivity login = openLogin(mine());
        tap(login.loginButton.checkBox);
        // One digit short of the eleven in PHONE.
        login.phoneEdit.setText("1380000111");
        tap(login.loginButton.btn);
        assertFalse(login.loginButton.btn.isClickable());
        // Drains every Intent started so far and checks that none opens VerificationCodeActivity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().endsWith("VerificationCodeActivity"));
        assertEquals(0, s.calls("muser/phoneCode").size());
    }

    @Test
    public void wrongCodeShowsTheBackendsMessage() {
        start();
        VerificationCodeActivity code = open(VerificationCodeActivity.class, codeScreen());
        String issued = issuedCode();
        // Picks a code sure to differ from the issued one: 1111 if the server issued 0000, else
        // 0000.
        enterCode(code, issued.equals("0000") ? "1111" : "0000");
        until(() -> code.errorTv.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", code.errorTv.getText().toString());
        // A wrong code must neither log in nor close the code screen.
        assertFalse(UserSession.getInstance().isLogin() || code.isFinishing());
    }

    @Test
    public void expiredTokenLeadsToLogin() {
        start();
        login();
        // After this reset the app still holds a token the server no longer knows. The next Mine
        // request is expected to open LoginActivity.
        s.reset();
        mine();
        back();
        started(LoginActivity.class.getName());
    }

    @Test
    public void U2_wechatLogin() {
        tap(thirdPartyLogin("com.tencent.mm").loginButton.wxIv);
        // the button's SendAuth request reaches the WeChat app, which answers it through its SDK channel
        SendAuth.Req req = new SendAuth.Req(started(i -> i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())).getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // Transaction and state are copied from the request so the reply pairs with it.
        resp.transaction = req.transaction;
        resp.state = req.state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The sendresp URI carries this app's WeChat app id from AdConfigKeys.
        args.content = "weixin://sendresp?appid=" + AdConfigKeys.wxAppId;
        args.bundle = extras;
        MMessageActV2.send(app, args);
        // send delivers the reply as an Intent to WXEntryActivity; next builds that activity so it
        // handles the reply.
        next(WXEntryActivity.class);
        // the code is exchanged at WeChat's token endpoint (the stand-in), whose openid and token sign in
        Map<String, Object> wx = NovelServer.wechatToken(AdConfigKeys.wxAppId, "wx-code-1");
        assertLoggedInBy("wechat", (String) wx.get("openid"), (String) wx.get("access_token"));
    }

    @Test
    public void U3_qqLogin() {
        tap(thirdPartyLogin("com.tencent.mobileqq").loginButton.qqIv);
        // For QQ, as for Weibo, only the login type and the resulting token are checked; no oauth
        // id or credential.
        assertLoggedInBy("qq", null, null);
    }

    @Test
    public void U4_weiboLogin() {
        tap(thirdPartyLogin("com.sina.weibo").loginButton.wbIv);
        assertLoggedInBy("weibo", null, null);
    }

    @Test
    public void U5_logoutBackToGuest() {
        start();
        login();
        SetActivity set = settings();
        tap(row(set.mSetRv, "退出登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        tap(dialog.findViewById(R.id.logout_dialog_ok_tv));
        // Waits until the session is logged out and a uid is held again, meaning the app is back
        // on a guest account.
        until(() -> !UserSession.getInstance().isLogin() && !uid().isEmpty());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The server holds an empty token for that new uid.
        assertEquals("", s.user(uid()).token);
        assertFalse(texts(set.mSetRv).contains("退出登录"));
    }

    @Test
    public void U6_minePageShowsProfileVipCouponAndSign() {
        start();
        login();
        MineFragment mine = mine();
        back();
        // Waits for the member label and for the sign hint on the second mList entry, both of
        // which come from server replies.
        until(() -> "普通会员".equals(mine.mVipTv.getText().toString()) && "去签到".equals(mine.mList.get(1).getMsg()));
        assertEquals(s.user(uid()).nick, mine.mUserNameTv.getText().toString());
        assertEquals(View.VISIBLE, mine.userTopVipView.getVisibility());
        // Posting this event is what brings up the coupon dialog.
        EventBus.getDefault().post(new EventMessage("check_ciooooo", true));
        Dialog coupon = dialog(RedEnvelopesDialog.class);
        tap(coupon.findViewById(R.id.red_envelopes_get_btn));
        until(() -> mine.userTopVipView.timeTv.getText().toString().startsWith("优惠券剩余"));
        assertEquals("恭喜获得会员优惠券", dialog(RedEnvelopesShowDialog.class).mTitleTv.getText().toString());
        assertTrue(s.user(uid()).couponGiven);
        // Makes the user a VIP on the server. After back, the refreshed Mine tab must show the VIP
        // image and an expiry line.
        s.setVip(uid(), true);
        back();
        until(() -> mine.mVipImg.getVisibility() == View.VISIBLE);
        assertTrue(mine.userTopVipView.timeTv.getText().toString().startsWith("到期时间"));
        assertTrue(UserSession.isMember());
    }

    @Test
    public void U6_withoutWelfareNoOtherRowShowsTheSignHint() {
        s.setSwitch("welf_sw", 0);
        start();
        login();
        MineFragment mine = mine();
        back();
        until(() -> main.get().tabLayout.msgview3.getVisibility() == View.VISIBLE); // the sign status (not signed today) has come
        // With welf_sw off, the reading-history row must not carry the sign hint once the sign
        // status has arrived.
        assertFalse(texts(row(mine.mSetRecycleView, "阅读历史")).contains("去签到"));
    }

    @Test
    public void U7_messagesOpenTheMessagePage() {
        start();
        assertOpensWeb(mine(), "消息", 3, "/pages/personal/message?");
    }

    @Test
    public void U8_preferencesSavedAndHomeFeedRefreshed() {
        start();
        HomeFragment home = (HomeFragment) main.get().fragments.get(0);
        tap(row(mine().mSetRecycleView, "偏好设置"));
        PreferenceActivity pref = next(PreferenceActivity.class);
        until(() -> pref.channelBeans2.size() > 0);
        // Choosing wonmanIv must store attribution 2 on the server and in SystemInfoStore.
        tap(pref.wonmanIv);
        until(() -> pref.recyclerView2.findViewHolderForAdapterPosition(0) != null);
        // Selects the first channel of the loaded list; its value must become the user's tags.
        tap(pref.recyclerView2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chanell_select_item_tv));
        tap(pref.commitTv);
        until(pref::isFinishing);
        assertEquals(2, s.user(uid()).attribution);
        assertEquals(pref.channelBeans2.get(0).getVal(), s.user(uid()).tags);
        assertEquals(2, SystemInfoStore.getInstance().getAttribution2());
        // After the save, the home pager must move to item 2.
        until(() -> home.vp != null && home.vp.getCurrentItem() == 2);
    }

    @Test
    public void U9_settingsRows() {
        start();
        login();
        SetActivity set = settings();
        // The second entry is the uid value itself, and the update row includes the current
        // version name.
        assertEquals(Arrays.asList("ID", uid(), "账号与安全", "清除缓存", "去评分", "用户协议", "隐私政策", "注销账号", "关于我们",
                "检查更新 " + DeviceInfo.getVersionName(), "退出登录"), texts(set.mSetRv));
        tap(row(set.mSetRv, "清除缓存"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        tap(row(set.mSetRv, "ID"));
        // Tapping the ID row copies the uid to the clipboard.
        assertEquals(uid(), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        tap(row(set.mSetRv, "去评分"));
        // The store link is an implicit VIEW Intent with no component. Its URL comes from a single
        // app/getAppStoreUrl request.
        Intent market = started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && i.getComponent() == null);
        assertTrue(market.getDataString().length() > 0 && s.calls("app/getAppStoreUrl").size() == 1);
        tap(row(set.mSetRv, "用户协议"));
        assertEquals(1, started(WEB).getIntExtra("type", 0));
        tap(row(set.mSetRv, "注销账号"));
        assertTrue(started(WEB).getStringExtra("url").contains("/pages/personal/cancelAccount?"));
    }

    @Test
    public void U10_accountSafety() {
        start();
        login();
        tap(row(settings().mSetRv, "账号与安全"));
        // The muser/info count is taken before SafeActivity is built, so the wait below sees a
        // request made by that screen.
        int infos = s.calls("muser/info").size();
        SafeActivity safe = next(SafeActivity.class);
        until(() -> s.calls("muser/info").size() > infos);
        // The bound phone is shown masked: 13800001111 becomes 138****1111.
        assertEquals(Arrays.asList("实名认证", "绑定手机", "138****1111"), texts(safe.mSetRv));
        tap(row(safe.mSetRv, "实名认证"));
        assertTrue(started(WEB).getStringExtra("url").contains("/pages/login/authentication?"));
    }

    @Test
    public void U11_updateOfferedThenDownloadedWithProgress() {
        // Makes the server offer version 9.9.9, so start must show UpdataAppDialog.
        s.setLatestVersion("9.9.9", "说明");
        start();
        UpdataAppDialog update = dialog(UpdataAppDialog.class);
        // The counter key is suffixed with the running version name.
        assertEquals(2, SystemInfoStore.getInstance().getIntValue("updataapp_count" + DeviceInfo.getVersionName()));
        tap(update.btnTv);
        // The dialog closes when the download ends, with its progress text at 100%.
        until(() -> !update.isShowing());
        assertEquals("已下载 100%", update.protv.getText().toString());
        // The install Intent is found by the APK MIME type and must be a VIEW.
        Intent install = started(i -> "application/vnd.android.package-archive".equals(i.getType()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void U12_vipCentreAndThePayHostAnswersUnpaid() {
        start();
        login();
        MineFragment mine = mine();
        back();
        tap(mine.userTopVipView);
        assertTrue(started(WEB).getStringExtra("url").contains("/pages/personal/members?"));
        // Forces the local user type to 2. After back the app refetches the user, the server
        // answers type 1, and the member state falls back.
        UserSession.getUserInfo().setType(2);
        back();
        until(() -> UserSession.getUserInfo().getType() == 1);
        assertFalse(UserSession.isMember());
        assertEquals("普通会员", mine.mVipTv.getText().toString());
    }

    @Test
    public void U13_welfareWebPageAndItsJsCalls() throws Exception {
        start();
        main.get().tabLayout.lay3.performClick();
        WelfareFragment welfare = (WelfareFragment) main.get().fragments.get(2);
        // The fragment's webView wrapper returns the android WebView that loads the welfare page.
        android.webkit.WebView web = (android.webkit.WebView) welfare.webView.getView();
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/pages/welfare/welfareApp?token="));
        // The bridge object registered under the name "android", which the page calls.
        Object js = shadowOf(web).getJavascriptInterface("android");
        int signs = s.calls("sign/checkSign").size();
        // visiableRedView(1) must show the tab badge at once and trigger a new sign/checkSign
        // request.
        js(js, "visiableRedView", 1);
        assertEquals(View.VISIBLE, main.get().tabLayout.msgview3.getVisibility());
        until(() -> s.calls("sign/checkSign").size() > signs);
        // gotoIntent with type 2 must start the reward video activity; its bean's video URL is
        // played below.
        js(js, "gotoIntent", "{\"type\":2,\"videoindex\":\"3\"}");
        Intent ad = started(SmRewardVideoActivity.class.getName());
        String video = ((InnerAdContentApi.SmAdInfoBean) ad.getSerializableExtra("bean")).getVideo_url();
        // Registers the URL with ShadowMediaPlayer as a 3000 ms clip, so the player can prepare
        // it. The 3500 ms idle then lets it play to the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<SmRewardVideoActivity> player = Robolectric.buildActivity(SmRewardVideoActivity.class, ad).setup();
        idle(3500);
        tap(player.get().findViewById(R.id.sm_reward_close));
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
        // After the video closes, the fragment must build a showAndroidToast JS command that
        // carries videotime.
        until(() -> welfare.jsCommand.contains("videotime"));
        assertTrue(welfare.jsCommand.startsWith("javascript:showAndroidToast("));
    }

    @Test
    public void U14_customerService() {
        start();
        assertOpensWeb(mine(), "联系客服", 8, "/pages/personal/service?");
    }

    // ---------------------------------------------------------------- the app's screens, as a user reaches them

    void start() {
        // Launches like a home-screen tap, agrees to the agreement, and builds MainActivity from
        // toMain's Intent with every permission granted.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        opened.add(splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        main = Robolectric.buildActivity(MainActivity.class, toMain(splash.get(), p -> true, null)).setup();
        opened.add(main);
    }

    MineFragment mine() {
        main.get().tabLayout.lay5.performClick();
        // Mine is the last fragment whether there are four tabs or five.
        MineFragment mine = (MineFragment) main.get().fragments.get(main.get().fragments.size() - 1);
        // Returns only once the adapter exists and rows are laid out, so row lookups can find
        // them.
        until(() -> mine.adapter != null && mine.mSetRecycleView.getChildCount() > 0);
        return mine;
    }

    /** Back on MainActivity after another screen. */
    void back() {
        // A pause then resume delivers onResume to MainActivity, as returning from another screen
        // does.
        main.pause().resume();
        idle(100);
    }

    LoginActivity openLogin(MineFragment mine) {
        tap(mine.loginTv);
        return next(LoginActivity.class);
    }

    LoginActivity thirdPartyLogin(String hostApp) {
        // Registers the host app with the package manager so the app finds it installed and offers
        // its login.
        PackageInfo p = new PackageInfo();
        p.packageName = hostApp;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = hostApp;
        shadowOf(app.getPackageManager()).installPackage(p);
        start();
        LoginActivity login = openLogin(mine());
        tap(login.loginButton.checkBox);
        return login;
    }

    void assertLoggedInBy(String type, String oauthId, String credential) {
        until(() -> UserSession.getInstance().isLogin());
        // Checks only the first muser/login request the server recorded.
        NovelServer.Call call = s.calls("muser/login").get(0);
        assertEquals(type, call.get("type"));
        if (oauthId != null) assertEquals(oauthId, call.get("oauth_id"));
        if (credential != null) assertEquals(credential, call.get("credential"));
        assertEquals(s.user(uid()).token, UserSession.getInstance().getToken());
    }

    Intent codeScreen() {
        return new Intent(app, VerificationCodeActivity.class).putExtra("phone", PHONE);
    }

    String issuedCode() {
        until(() -> s.phoneCode(PHONE) != null);
        return s.phoneCode(PHONE);
    }

    void enterCode(VerificationCodeActivity screen, String code) {
        // Types the code into the code view's inner EditText, then taps the screen's button.
        screen.codeEdit.getEditCodeNum().setText(code);
        tap(screen.btn);
    }

    void login() {
        // Logs in by phone on a directly built code screen, without the login screen before it.
        VerificationCodeActivity code = open(VerificationCodeActivity.class, codeScreen());
        enterCode(code, issuedCode());
        until(() -> UserSession.getInstance().isLogin());
    }

    SetActivity settings() {
        tap(row(mine().mSetRecycleView, "设置"));
        return next(SetActivity.class);
    }

    void assertOpensWeb(MineFragment mine, String row, int type, String path) {
        tap(row(mine.mSetRecycleView, row));
        Intent web = started(WEB);
        assertEquals(type, web.getIntExtra("type", 0));
        // The URL is checked against the H5 base URL the app stored, plus the given path.
        assertTrue(web.getStringExtra("url").startsWith(SystemInfoStore.getInstance().getH5_base_url() + path));
    }

    String uid() {
        return UserSession.getInstance().getUid();
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
        opened.add(ctl);
        return ctl.get();
    }

    <T extends Activity> T next(Class<T> c) {
        // The activity is built from the very Intent the app started, so its extras are the app's
        // own.
        return open(c, started(c.getName()));
    }

    Intent started(String activity) {
        return started(i -> i.getComponent() != null && activity.equals(i.getComponent().getClassName()));
    }

    /** The next Intent the app started that matches (others started meanwhile are passed over). */
    Intent started(Predicate<Intent> match) {
        // A one-slot array, because the lambda passed to until cannot assign a local variable.
        Intent[] hit = {null};
        until(() -> {
            // Pops started Intents until one matches or none are left. Popped non-matches are
            // dropped, so a later call cannot find them.
            for (Intent i; hit[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) if (match.test(i)) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    <T extends Dialog> T dialog(Class<T> c) {
        // Waits until a shown dialog of that type exists, then returns the first one.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(c::isInstance));
        return c.cast(ShadowDialog.getShownDialogs().stream().filter(c::isInstance).findFirst().get());
    }

    static View row(RecyclerView list, String text) {
        // Besides the text, waits for layout and adapter updates to settle so getChildAt reflects
        // the current rows.
        until(() -> texts(list).contains(text) && !list.isLayoutRequested() && !list.hasPendingAdapterUpdates());
        // Returns the first laid-out child whose texts contain the wanted string.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text);
    }

    /** A finger down and up on v: only what a real tap reaches (a disabled button does nothing). */
    static void tap(View v) {
        // A DOWN and an UP at (1,1), 20 ms apart, sent through dispatchTouchEvent.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(50);
    }

    static void js(Object bridge, String name, Object arg) throws Exception {
        // Looks up the bridge method with an int parameter for Integer arguments and a String
        // parameter for anything else.
        Method m = bridge.getClass().getMethod(name, arg instanceof Integer ? int.class : String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
        idle(50);
    }
}
