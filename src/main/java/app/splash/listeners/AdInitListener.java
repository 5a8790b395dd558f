/*
 * Handles the ad SDK's initialization result on the splash screen. Success records adInitTag 2 in
 * SystemInfoStore, and both outcomes go on to callShowSplashAd, so startup continues even when
 * initialization fails.
 */
package app.splash.listeners;

import ad.listener.LoadListener;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 同意协议后广告 sdk 初始化的结果，之后展示开屏广告(广告位不可用时 showSplashAd 会跳过)
 */
public class AdInitListener implements LoadListener {
    public final SplashActivity splashActivity;

    public AdInitListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess() {
        // The tag is written before the ad is shown; an error leaves it as it was.
        SystemInfoStore.getInstance().putInt("adInitTag", 2);
        SplashActivity.callShowSplashAd(splashActivity);
    }

    @Override
    public void onLoadError(int code, String msg) {
        SplashActivity.callShowSplashAd(splashActivity);
    }
}
