// Stand-in for the Weibo SDK set-up (com.sina.weibo.sdk.WbSdk): keeps the app's AuthInfo; nothing is
// registered with Weibo.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
