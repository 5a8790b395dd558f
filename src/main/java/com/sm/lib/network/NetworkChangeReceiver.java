/*
 * Every broadcast it receives asks the shared NetworkMonitor to refresh; the intent's action and
 * extras are not read.
 */
package com.sm.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.NetworkMonitor;

/**
 * 网络连接变化广播(5.0 以下)：重新检查网络类型
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor.requestRefresh(NetworkMonitor.getInstance());
    }
}
