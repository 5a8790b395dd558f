/*
 * Timer task that runs once per second off the UI thread. It lowers the splash count and posts a
 * label update while the count is nonzero. At zero or below, it cancels the timer and posts
 * SplashFinishRunnable. Example: count 1 becomes 0, so no update is posted, the timer stops, and
 * the skip is reported.
 */
package app.ad.sm.widget;

import android.app.Activity;

import java.util.TimerTask;

public class SplashCountdownTask extends TimerTask {
    final SmSplashView splashView;

    public SplashCountdownTask(SmSplashView splashView) {
        this.splashView = splashView;
    }
    @Override
    public void run() {
        SmSplashView.decrementCount(splashView);
        if (SmSplashView.getCount(splashView) != 0) {
            SmSplashView.getActivity(splashView).runOnUiThread(
                    new SplashCountdownUpdater(this)
            );
        }
        if (SmSplashView.getCount(splashView) <= 0) {
            SmSplashView.getTimer(splashView).cancel();
            ((Activity) SmSplashView.getContext(splashView)).runOnUiThread(
                    new SplashFinishRunnable(this)
            );
        }
    }
}
