/*
 * Static wrappers over android.util.Log that tag every message with the fixed tag "Logger"; error
 * also logs the throwable's stack trace.
 */
package app.base.common.log;

import android.util.Log;

public class Logger {

    public static final String TAG = "Logger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
