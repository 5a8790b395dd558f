/*
 * Static helpers that change the status bar of one activity's window. applyTransparent is the
 * shared path for setTransparentBar, setImmersive and setStatusBar(true). The opaque path and the
 * light/dark helpers change the decor view's system UI flags.
 */
package ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明（内容延伸到状态栏下）、不透明、半透明，以及图标深浅
 */
public class StatusBarHelper {

    public static void applyTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared, or the system tints the bar itself. The
        // transparent colour also needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The layout flags let content draw under the bar. This call replaces all other system UI
        // flags, including any light-bar flag set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTransparentBar(Activity activity) {
        applyTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        applyTransparent(activity);
    }

    public static void setOpaqueBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        // This replaces the flags with the light-bar flag alone, which gives dark icons on the
        // white bar and drops the fullscreen layout flags that applyTransparent set.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBar(Activity activity, boolean transparent) {
        if (transparent) {
            applyTransparent(activity);
        } else {
            setOpaqueBar(activity);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        // This only adds the flag; a later applyTransparent clears it again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // 浅色状态栏：深色图标
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps the flags already set and adds only the light-bar bit. setDarkStatusBar
        // clears that one bit with AND-NOT.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
