/*
 * Skip-button handler that stops the countdown timer, reports onSkip once, and clears the
 * callback.
 */
package app.ad.sm.widget;

import android.view.View;

public class SplashSkipListener implements View.OnClickListener {
    private final SmSplashView smSplashView;

    public SplashSkipListener(SmSplashView smSplashView) {
        this.smSplashView = smSplashView;
    }

    @Override
    public void onClick(View v) {
        if (SmSplashView.getTimer(smSplashView) != null) {
            SmSplashView.getTimer(smSplashView).cancel();
        }
        if (SmSplashView.getAdCallBack(smSplashView) != null) {
            SmSplashView.getAdCallBack(smSplashView).onSkip();
            // Clearing the callback makes repeated taps, and a later countdown end, find null and
            // skip onSkip.
            SmSplashView.assignAdCallback(smSplashView, null);
        }
    }
}
