/*
 * Image click handler for a splash view that works only the first time. It clears the view's click
 * flag, notifies the callback's onClick when a callback is set, then opens the ad through
 * AdDownloadManager when ad info exists.
 */
package app.ad.sm.widget;

import android.view.View;

import ad.download.AdDownloadManager;

public class SplashImageClickListener implements View.OnClickListener {
    private final SmSplashView smSplashView;

    public SplashImageClickListener(SmSplashView smSplashView) {
        this.smSplashView = smSplashView;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before anything else, so a second tap arriving during this handling
        // does not open the ad twice.
        if (SmSplashView.isClick(smSplashView)) {
            SmSplashView.setClicked(smSplashView, false);
            if (SmSplashView.getAdCallBack(smSplashView) != null) {
                SmSplashView.getAdCallBack(smSplashView).onClick();
            }
            if (SmSplashView.getAdInfo(smSplashView) != null) {
                new AdDownloadManager(SmSplashView.getContext(smSplashView), SmSplashView.getAdInfo(smSplashView)).onAdClick();
            }
        }
    }
}
