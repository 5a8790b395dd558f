/*
 * Keeps all of SplashAdListener's event reporting and end handling. It overrides only close, so an
 * ended ad calls callFinishSplash instead of callSkipSplash.
 */
package app.splash.listeners;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 再次启动时的开屏广告：结束后直接结束闪屏进入首页
 */
public class SplashAdCloseListener extends SplashAdListener {

    public SplashAdCloseListener(SplashActivity splashActivity, String position) {
        super(splashActivity, position);
    }

    @Override
    public void close() {
        SplashActivity.callFinishSplash(splashActivity);
    }
}
