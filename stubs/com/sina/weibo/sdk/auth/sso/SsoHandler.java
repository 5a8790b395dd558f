// Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso): no Weibo app is involved;
// authorize completes with a uid kept for this install and a new token.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {
    final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("weibo_sdk", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + new Random().nextInt(Integer.MAX_VALUE));
            sp.edit().putString("uid", uid).apply();
        }
        Oauth2AccessToken token = new Oauth2AccessToken(uid, UUID.randomUUID().toString().replace("-", ""),
                System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(token));
    }

    /** The answer comes straight through the listener here, so there is no Activity result to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
