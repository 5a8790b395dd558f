package ad.download;

import android.util.Log;

import app.log.Logger;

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
}
