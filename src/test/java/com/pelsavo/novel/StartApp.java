package com.pelsavo.novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.NovelServer;

/**
 * The start (README "Start"): the backend stand-in, then the launcher activity of the manifest as a user starts it;
 * the user agrees and grants what is asked, and what MainActivity shows is printed.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        NovelServer.pointApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain(splash, p -> true, null)).setup().get();
        List<String> tabs = titles(main);
        System.out.println("tabs: " + tabs);
        until(() -> !texts(main.fragments.get(main.vp.getCurrentItem()).getView()).isEmpty());
        idle(2000);
        System.out.println("screen " + tabs.get(main.vp.getCurrentItem()) + ": "
                + texts(main.fragments.get(main.vp.getCurrentItem()).getView()));
    }

    /** The app's singletons outlive a test's Application; forgetting them makes the next one start as a new process. */
    public static void forgetApp() {
        app.core2.SystemInfoStore.instance = null;
        app.core2.UserManager.instance = null;
        app.core2.UserManager.userInfo = null;
        com.pelsavo.ad.QqjAdManager.instance = null;
        app.core2.ApiRequests.cancelable = null;
    }

    /** The next Intent from starts a screen of class c (earlier starts of other screens are passed over). */
    public static Intent started(Activity from, Class<?> c) {
        Intent[] found = {null};
        until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && c.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper (and the app's threads) until c holds; fails after 30 s. */
    public static void until(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 30000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(50);
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Answers the splash's permission requests as a user would (grant decides), noting each asked permission in
     * asked, until the splash starts MainActivity; returns that Intent.
     */
    public static Intent toMain(Activity splash, Predicate<String> grant, List<String> asked) {
        ShadowActivity sa = shadowOf(splash);
        ShadowActivity.PermissionsRequest[] answered = {null};
        Intent[] main = {null};
        until(() -> {
            ShadowActivity.PermissionsRequest r = sa.getLastRequestedPermission();
            if (r != null && r != answered[0]) {
                answered[0] = r;
                if (asked != null) asked.addAll(Arrays.asList(r.requestedPermissions));
                int[] results = new int[r.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    boolean yes = grant.test(r.requestedPermissions[i]);
                    if (yes) shadowOf(splash.getApplication()).grantPermissions(r.requestedPermissions[i]);
                    results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                sa.internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            }
            Intent next = sa.getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && MainActivity.class.getName().equals(next.getComponent().getClassName())) main[0] = next;
            return main[0] != null;
        });
        return main[0];
    }

    /** The titles of MainActivity's tabs. */
    public static List<String> titles(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (TextView tv : main.tabLayout.tvs) out.add(tv.getText().toString());
        return out;
    }

    /** The texts of the visible TextViews under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
