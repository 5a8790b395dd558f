/*
 * Reads the system brightness mode and level. It also sets or releases a brightness override that
 * applies only to the given activity's window.
 */
package com.pelsavo.novel.pagereader.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度 0~255：系统亮度的读取，以及只作用于当前窗口的亮度设置
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Context context) {
        // A missing setting counts as manual, so the result is then false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getScreenBrightness(Context context) {
        // Returns 125 when the system has no stored value.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window brightness is a fraction; for example, 128 becomes about 0.5, and 255 gives full
        // brightness.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    // 跟随系统亮度
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clears this window's override, so the system brightness applies again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
