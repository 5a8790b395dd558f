/*
 * Timer task for the splash countdown. Each run either stops because the activity is destroyed or
 * an ad was clicked, or decrements the tick count and, at zero, stops and sends message 2.
 */
package app.splash.listeners;

import com.pelsavo.novel.ui.splash.SplashActivity;

import java.util.TimerTask;

/**
 * 开屏广告的超时倒计时，每秒一次，减到 0 时结束闪屏
 */
public class CountdownTask extends TimerTask {
    public final SplashActivity splashActivity;

    public CountdownTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Time state 3 is the value SplashAdListener.onClick sets. Destroy state 2 is the same
        // value SplashHandler uses to drop messages.
        if (SplashActivity.getDestroyState(splashActivity) == 2 || SplashActivity.getTimeState(splashActivity) == 3) {
            cancel();
            return;
        }
        if (SplashActivity.decrementCountdownTicks(splashActivity) <= 0) {
            // Cancelling first stops the timer from running this task again, so message 2 is sent
            // only once.
            cancel();
            splashActivity.handler.sendEmptyMessage(2);
        }
    }
}
