/*
 * Writes one string into the app's private shared preferences file, saving asynchronously through
 * apply.
 */
package app.base.common.util;

import android.content.Context;

public class PrefsUtil {

    public static final String NAME = "qqj_ad_prefs";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
