// Stand-in for Umeng's crash reporting (com.umeng.umcrash.UMCrash): custom logs are recorded in a
// local list and the log instead of being sent.
package com.umeng.umcrash;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UMCrash {
    public static final List<String> logs = new ArrayList<>();

    public static void generateCustomLog(Throwable e, String type) {
        logs.add(type + ": " + e);
        Log.w("UMCrash", type, e);
    }
}
