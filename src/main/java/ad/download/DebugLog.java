/*
 * Logging gate for the ad code: while isDebug is false every call does nothing. Debug messages go
 * to logcat under tag QQJ_AD_LOG and to the app Logger; errors go only to logcat, and e is an
 * alias for error.
 */
package ad.download;

import android.util.Log;

import app.base.common.log.Logger;

/**
 * 调试日志
 */
public class DebugLog {

    public static boolean isDebug;

    public static void debug(String i) {
        if (isDebug) {
            Log.d("QQJ_AD_LOG", i);
            Logger.debug(i);
        }
    }

    public static boolean isEnabled() {
        return isDebug;
    }

    public static void error(String msg) {
        if (isDebug) {
            Log.e("QQJ_AD_LOG", msg);
        }
    }

    public static void e(String msg) {
        error(msg);
    }
}
