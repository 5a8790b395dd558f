/*
 * Only records the ad SDK initialization result in SystemInfoStore under adInitTag, with no screen
 * change: 2 on success and 1 on error.
 */
package app.splash.listeners;

import ad.listener.LoadListener;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 广告 sdk 初始化状态：成功记 adInitTag 2(已初始化)，失败记 1(下次先初始化)
 */
public class AdInitStatusListener implements LoadListener {
    public final SplashActivity splashActivity;

    public AdInitStatusListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess() {
        SystemInfoStore.getInstance().putInt("adInitTag", 2);
    }

    @Override
    public void onLoadError(int code, String msg) {
        // The error code and message are dropped; only the tag value 1 remains.
        SystemInfoStore.getInstance().putInt("adInitTag", 1);
    }
}
