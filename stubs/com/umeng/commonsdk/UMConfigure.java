// Stand-in for Umeng's analytics set-up (com.umeng.commonsdk.UMConfigure): nothing is sent anywhere;
// the settings are only kept here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey, channel;
    public static boolean processEvent;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }
}
