/*
 * Application subclass that stores its attach time in SystemInfoStore. Then, in onCreate, it
 * starts a SplashThread, sets adInitTag, initializes xUtils through x.Ext.init and registers with
 * NetworkMonitor.
 */
package com.pelsavo.novel.app;

import android.content.Context;

import app.core2.SystemInfoStore;
import app.network.NetworkMonitor;
import app.splash.SplashThread;

import com.privalix.baseapplib.BaseApplication;

import org.xutils.x;

/**
 * 应用入口：记录启动时间，1.5 秒后允许 Toast，初始化 xUtils，关注网络变更
 */
public class NovelApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplashActivity.finishSplash 据此让闪屏至少停留 2 秒
        SystemInfoStore.getInstance().putLong("application_attach_time", System.currentTimeMillis());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread is given the application and started before the other setup steps.
        new SplashThread(this).start();
        // 本进程还未初始化广告 sdk：同意协议后 SplashActivity.initAdSdk 先初始化再展示开屏广告
        SystemInfoStore.getInstance().putInt("adInitTag", 1);
        x.Ext.init(this);
        NetworkMonitor.getInstance().register(this);
    }
}
