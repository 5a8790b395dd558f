/*
 * Dispatches splash messages on the main looper. What 1 goes to the main page; what 2 ends the
 * countdown by finishing or skipping the splash, depending on the time state. Messages arriving
 * after the activity is destroyed are dropped, and other what values are ignored.
 */
package app.splash.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 闪屏消息：1 进入首页，2 倒计时结束
 */
public class SplashHandler extends Handler {
    public final SplashActivity splashActivity;

    public SplashHandler(SplashActivity splashActivity) {
        super(Looper.getMainLooper());
        this.splashActivity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (SplashActivity.getDestroyState(splashActivity) == 2) {
            return;
        }
        if (msg.what == 1) {
            SplashActivity.callGotoMain(splashActivity);
        } else if (msg.what == 2) {
            // 1 是 startNext 开始的倒计时，2 是 showSplashAd 开始的
            if (SplashActivity.getTimeState(splashActivity) == 1) {
                SplashActivity.callFinishSplash(splashActivity);
            } else {
                // Any time state other than 1, including 2 and 3, takes the skip path.
                SplashActivity.callSkipSplash(splashActivity);
            }
        }
    }
}
