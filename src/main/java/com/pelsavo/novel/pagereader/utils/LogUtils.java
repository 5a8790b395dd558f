package com.pelsavo.novel.pagereader.utils;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "PageReader";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
