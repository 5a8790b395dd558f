/*
 * Runnable that initializes the Umeng SDK with the application context, the configured app key and
 * DeviceInfo.getSid() as the channel.
 */
package app.splash.listeners;

import ad.config.AdConfigKeys;
import app.core2.DeviceInfo;

import com.pelsavo.novel.ui.splash.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

/**
 * 子线程初始化统计 sdk(友盟)
 */
public class SdkInitTask implements Runnable {
    public final SplashActivity splashActivity;

    public SdkInitTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Device type 1 is Umeng's phone type; no push secret is given.
        UMConfigure.init(splashActivity.getApplicationContext(), AdConfigKeys.umengAppKey, DeviceInfo.getSid(), 1, "");
    }
}
