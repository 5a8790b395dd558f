/*
 * Offers static entry points over the QqjAdManager singleton. Each show method starts with the
 * main code slot (isBackup false) and forwards the listener. init must run first, because until
 * then the manager has no positions and every show reports an error to the listener. getTheData
 * reads from the preferences file named by PREFS.
 */
package com.pelsavo.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

import ad.download.DebugLog;
import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.LoadListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;
import app.base.common.util.PrefsUtil;

/**
 * 广告 SDK 入口
 */
public class QqjAdSdk {
    /**
     * The file init reads initResultData from and getTheData reads every key from.
     */
    public static final String PREFS = PrefsUtil.NAME;

    public static void init(String sid, HashMap<String, String> params, Context context, LoadListener listener) {
        QqjAdManager.getInstance().init(sid, params, context, listener);
    }

    /**
     * Sets the shared DebugLog flag for the whole process.
     */
    public static void enableDebug(boolean debug) {
        DebugLog.isDebug = debug;
    }

    public static void showSplashAd(QqjAdConf conf, ViewGroup container, Activity activity, SplashListener listener) {
        QqjAdManager.loadSplashAd(QqjAdManager.getInstance(), false, conf, container, activity, listener);
    }

    public static void showBannerAd(QqjAdConf conf, Activity activity, BannerListener listener) {
        QqjAdManager.loadBannerAd(QqjAdManager.getInstance(), false, conf, activity, listener);
    }

    public static void showNativeAd(QqjAdConf conf, Activity activity, NativeListener listener) {
        QqjAdManager.loadNativeAd(QqjAdManager.getInstance(), false, conf, activity, listener);
    }

    /**
     * 激励视频/插屏
     */
    public static void showVideoAd(QqjAdConf conf, Activity activity, InterstitialListener listener) {
        QqjAdManager.loadInterstitialAd(QqjAdManager.getInstance(), false, conf, activity, listener);
    }

    public static void release(String position) {
        QqjAdManager.getInstance().release(position);
    }

    /**
     * Reading novel_cur_ad_position first regenerates it from memory, so the caller sees the slots
     * in use right now. Other keys are returned as stored, or null when absent.
     */
    public static String getTheData(String key, Context context) {
        if ("novel_cur_ad_position".equals(key)) {
            QqjAdManager.getInstance().saveCurPositions();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Writes through PrefsUtil; setAdPositionList and saveCurPositions store the values apps read
     * back with getTheData.
     */
    public static void putTheData(String key, String value, Context context) {
        PrefsUtil.putString(context, key, value);
    }
}
