// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share): no Weibo app is involved;
// each shared message is kept in {@link #shared}, which stands for Weibo's answer.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.ArrayList;
import java.util.List;

public class WbShareHandler {
    final Activity activity;
    public final List<WeiboMultiMessage> shared = new ArrayList<>();
    public int progressColor;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        shared.add(message);
    }
}
