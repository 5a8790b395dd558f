/*
 * Drives the launch path under Robolectric. Each test builds SplashActivity from a launcher or
 * VIEW Intent, clicks through the agreement dialog, and hands the splash to StartApp.toMain. The
 * Intent toMain returns is either checked directly or used to build MainActivity. A NovelServer is
 * reset before each test and queried afterwards for the requests the app made, the users it holds
 * and the events it logged. Every controller built is kept in opened so close can tear it down
 * before StartApp.forgetApp runs.
 */
package com.pelsavo.novel;

import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.customview.dialog.AgreementTipDialog;
import com.pelsavo.novel.ui.splash.SplashActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;
import server.NovelServer;

/** The start chain: SplashActivity (agreement, device and guest account, splash ad, permissions) to MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Obtained once per test instance from NovelServer.pointApp. Tests read its recorded calls by
     * path (app/load, muser/guestLogin, index/myFavor) and each call's parameters by name.
     */
    NovelServer s = NovelServer.pointApp();
    /**
     * Every ActivityController built through launch or main, kept so close can end them in the
     * order they were created.
     */
    List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void fresh() {
        // Resets the server before each test, so per-path counts asserted below, such as one
        // muser/guestReg in S2, count only this test's requests.
        s.reset();
    }

    /** Ends the test's activities and forgets the app's singletons, as a new process would, before the next Application starts. */
    @After
    public void close() {
        // Walks each activity through pause, stop and destroy, the order Android delivers them, so
        // none outlives its test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        StartApp.forgetApp();
        // A static field: without this it would carry a value from this test into the next.
        ApiRequests.cancelable = null;
    }

    /**
     * setup takes the activity through create, start and resume before the live instance is
     * returned.
     */
    SplashActivity launch(Intent intent) {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    SplashActivity launch() {
        // What a home-screen icon sends: ACTION_MAIN with CATEGORY_LAUNCHER, as opposed to the
        // VIEW intents used in the last test.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Builds MainActivity from the Intent that toMain returned, so the extras set on the splash
     * side reach it.
     */
    MainActivity main(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** First run: agree, answer every permission with yes. */
    MainActivity firstRun() {
        SplashActivity a = launch();
        // On a fresh install the latest dialog is the agreement; clicking its agree view lets the
        // splash go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        // The predicate grants every permission. null is passed where S4 passes a list to collect
        // the permissions asked.
        return main(toMain(a, p -> true, null));
    }

    @Test
    public void S1_agreementOnFirstRunAndRefusal() {
        SplashActivity a = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        // Before the user agrees, no app/load request may have reached the server.
        assertEquals(0, s.calls("app/load").size());
        // Refusing does not end the start; it shows an AgreementTipDialog instead.
        agreement.findViewById(R.id.agreem_dialog_no_tv).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof AgreementTipDialog && tip.isShowing());
        // Acknowledging the tip brings back a new AgreementDialog, a different instance from the
        // first, compared by reference.
        tip.findViewById(R.id.tvKnow).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgreementDialog && again.isShowing() && again != agreement);
        again.findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        assertNotNull(toMain(a, p -> true, null));
        // After the agreement in this run, the int stored under "first" reads 2.
        assertEquals(2, SystemInfoStore.getInstance().getIntValue("first"));
    }

    @Test
    public void S2_deviceAndGuestAccountStoredAndReused() {
        firstRun();
        // The uid saved by the first run must exist on the server and be sent on an index/myFavor
        // request, so the guest account is the one actually used.
        String uid = UserSession.getInstance().getUid();
        assertNotNull(s.user(uid));
        assertTrue(s.calls("index/myFavor").stream().anyMatch(c -> uid.equals(c.get("uid"))));
        assertEquals(s.user(uid).dev, UserSession.getInstance().getDev());
        // No setSwitch call precedes this, so 1 is the welf_sw value the app stored from the
        // server's defaults.
        assertEquals(1, SystemInfoStore.getInstance().getWelf_sw());

        // A second launch must show no new dialog: the latest dialog is still the first run's, so
        // the agreement is not asked again.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity again = launch();
        assertSame(before, ShadowDialog.getLatestDialog());
        // The returning user signs in as guest with the stored uid, and guestReg stays at one
        // call, so no second account is registered.
        until(() -> s.calls("muser/guestLogin").size() == 1);
        assertEquals(uid, s.calls("muser/guestLogin").get(0).get("uid"));
        assertEquals(1, s.calls("muser/guestReg").size());
        assertNotNull(toMain(again, p -> true, null));
    }

    @Test
    public void S3_splashAdShownAndClickJumpsAfterMain() {
        // With jump_type 3, the ad click below is expected to open ComWebviewActivity with type 7
        // and the luckyDraw page.
        s.setAd("jump_type", "3");
        SplashActivity a = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        // The ad view is added to splashContainer asynchronously, so the test waits until it has a
        // child.
        until(() -> a.splashContainer.getChildCount() > 0);
        assertEquals(1, s.calls("ad/init").size());
        StartApp.idle(500);
        a.splashContainer.findViewById(R.id.sm_splash_iv).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(ComWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(7, web.getIntExtra("type", 0));
        assertEquals(s.baseUrl() + "pages/welfare/luckyDraw", web.getStringExtra("url"));
        // The second Intent read is MainActivity's: the splash starts the main screen as well as
        // the ad's web page.
        Intent before = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), before.getComponent().getClassName());
    }

    @Test
    public void S4_permissionsAskedPerSwitch() {
        // With dev_sw and gps_sw on and file_sw off, only phone state and then fine location are
        // expected to be asked, in that order.
        s.setSwitch("dev_sw", 1);
        s.setSwitch("file_sw", 0);
        s.setSwitch("gps_sw", 1);
        SplashActivity a = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        List<String> asked = new ArrayList<>();
        // Grants only READ_PHONE_STATE, so the location request is refused.
        toMain(a, p -> p.equals(Manifest.permission.READ_PHONE_STATE), asked);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION), asked);
        assertEquals(1, SystemInfoStore.getInstance().getIntValue("writetag"));
        // Events reach the server asynchronously. The test waits for the gps event, then expects
        // p_1 for the granted phone permission and p_0 for the refused location.
        until(() -> s.events().stream().anyMatch(e -> "gps_permission".equals(e.get("position"))));
        assertTrue(s.events().stream().anyMatch(e -> "dev_permission".equals(e.get("position")) && "p_1".equals(e.get("position2"))));
        assertTrue(s.events().stream().anyMatch(e -> "gps_permission".equals(e.get("position")) && "p_0".equals(e.get("position2"))));
    }

    @Test
    public void S5_tabsSwitchAndWelfareOnlyWithSwitch() {
        // With welf_sw 0 there is no welfare tab, so four fragments and four titles are expected.
        s.setSwitch("welf_sw", 0);
        s.setSwitch("home", 0);
        MainActivity m = firstRun();
        assertEquals(4, m.fragments.size());
        assertEquals(Arrays.asList("首页", "分类", "书架", "我的"), StartApp.titles(m));
        // lay3 is absent in this layout, so lay4 maps to page 2 and lay2 to page 1.
        m.tabLayout.lay4.performClick();
        assertEquals(2, m.vp.getCurrentItem());
        m.tabLayout.lay2.performClick();
        assertEquals(1, m.vp.getCurrentItem());

        // The new switch value reaches the app only on the next launch. The test waits until the
        // stored welf_sw is 1 before building MainActivity, which then shows five tabs.
        s.setSwitch("welf_sw", 1);
        SplashActivity again = launch();
        until(() -> SystemInfoStore.getInstance().getWelf_sw() == 1);
        MainActivity m2 = main(toMain(again, p -> true, null));
        assertEquals(5, m2.fragments.size());
        assertEquals(Arrays.asList("首页", "分类", "福利", "书架", "我的"), StartApp.titles(m2));
        // With five tabs, lay5 maps to the last page, index 4.
        m2.tabLayout.lay5.performClick();
        assertEquals(4, m2.vp.getCurrentItem());
    }

    @Test
    public void deepLinkAndTxtFileReachMainWithTheirExtras() {
        firstRun();
        // msg_type=1 is expected to become int extra type 1, with book_id and chapter_num passed
        // on as strings.
        Intent dl = launchToMain(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavonovel://dl?msg_type=1&book_id=1001&chapter_num=3")));
        assertEquals(1, dl.getIntExtra("type", 0));
        assertEquals("1001", dl.getStringExtra("book_id"));
        assertEquals("3", dl.getStringExtra("chapter_num"));
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/书.txt";
        Intent txt = launchToMain(new Intent(Intent.ACTION_VIEW, Uri.parse("file://" + path)));
        assertEquals(2, txt.getIntExtra("type", 0));
        assertEquals(path, txt.getStringExtra("path"));
    }

    /**
     * Launches the splash with the given intent and grants every permission on the way to
     * MainActivity.
     */
    Intent launchToMain(Intent intent) {
        return toMain(launch(intent), p -> true, null);
    }
}
