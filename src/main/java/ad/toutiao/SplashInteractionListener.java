/*
 * Logs each splash ad event and forwards click, show, skip and countdown end to the callback held
 * by the load listener's controller.
 */
package ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.base.common.log.Logger;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    public final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug("onAdClicked");
        // Every click is forwarded, with no once-only flag like the one in the banner and native
        // listeners.
        SplashAdController.getCallback(this.loadListener.controller).onClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug("onAdShow");
        SplashAdController.getCallback(this.loadListener.controller).onShow();
    }

    @Override
    public void onAdSkip() {
        Logger.debug("onAdSkip");
        // Skip and time-over map to separate listener methods, so a caller can tell a user skip
        // from a countdown that ran out.
        SplashAdController.getCallback(this.loadListener.controller).onSkip();
    }

    @Override
    public void onAdTimeOver() {
        Logger.debug("onAdTimeOver");
        SplashAdController.getCallback(this.loadListener.controller).onTimeOver();
    }
}
