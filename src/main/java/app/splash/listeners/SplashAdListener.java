/*
 * Reports each splash ad event through EventReporter with a numeric kind and the ad position.
 * Skip, time-over and final errors share one exit path: end, which calls the overridable close
 * only while the activity is not destroyed.
 */
package app.splash.listeners;

import ad.listener.SplashListener;
import app.core2.EventReporter;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 同意协议后的开屏广告：关闭、跳过、超时或失败后进入权限申请；点击后由 TheData 事件进入首页
 */
public class SplashAdListener implements SplashListener {
    public final SplashActivity splashActivity;
    public final String position;

    public SplashAdListener(SplashActivity splashActivity, String position) {
        this.splashActivity = splashActivity;
        this.position = position;
    }

    /**
     * Subclasses override this to change where the splash goes once the ad ends.
     */
    public void close() {
        SplashActivity.callSkipSplash(splashActivity);
    }

    /**
     * Declared final so the destroyed check cannot be bypassed. With destroy state 2, close is not
     * called.
     */
    public final void end() {
        if (SplashActivity.getDestroyState(splashActivity) != 2) {
            close();
        }
    }

    @Override
    public void onLoaded() {
        // Event kinds used here: 5 loaded, 1 shown, 2 clicked, 4 error.
        EventReporter.startEventTaskF(5, position);
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, position);
    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, position);
        // 点击后不再走倒计时和关闭回调
        SplashActivity.callCancelTimer(splashActivity);
        // State 3 makes CountdownTask cancel itself on its next run.
        SplashActivity.setTimeState(splashActivity, 3);
    }

    @Override
    public void onError(int code, String message) {
        EventReporter.startEventTaskF(4, position, String.valueOf(code), message);
        end();
    }

    /**
     * 主代码位失败，sdk 接着加载备用代码位
     */
    @Override
    public void onSplashError(int code, String msg) {
        // Reports the error without calling end, so the splash keeps waiting for the next result.
        EventReporter.startEventTaskF(4, position, String.valueOf(code), msg);
    }

    @Override
    public void onSkip() {
        end();
    }

    @Override
    public void onTimeOver() {
        end();
    }
}
