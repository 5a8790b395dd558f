package com.pelsavo.novel.pagereader.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * 阅读页的状态栏、导航栏显隐。Stable：布局不随系统栏显隐而移动；UnStable：显示时布局也退回系统栏之外
 */
public class SystemBarUtils {

    private static final int STATUS_LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int NAV_LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    private static final int NAV_HIDE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void hideStableStatusBar(Activity activity) {
        setFlags(activity, STATUS_LAYOUT | View.SYSTEM_UI_FLAG_FULLSCREEN, 0);
    }

    public static void showUnStableStatusBar(Activity activity) {
        setFlags(activity, 0, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void hideStableNavBar(Activity activity) {
        setFlags(activity, NAV_LAYOUT | NAV_HIDE, 0);
    }

    public static void showStableNavBar(Activity activity) {
        setFlags(activity, NAV_LAYOUT, NAV_HIDE);
    }

    public static void showUnStableNavBar(Activity activity) {
        setFlags(activity, 0, NAV_HIDE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void transparentStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        setFlags(activity, STATUS_LAYOUT, 0);
    }

    private static void setFlags(Activity activity, int add, int clear) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() | add) & ~clear);
    }
}
