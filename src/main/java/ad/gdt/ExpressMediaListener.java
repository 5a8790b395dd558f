/*
 * Receives the video playback events for one express ad and only logs them with the loader's
 * current ad data; none of these events reaches the NativeListener. ExpressAdLoader.renderAd
 * attaches one instance to each ad it renders.
 */
package ad.gdt;

import com.qq.e.ads.nativ.express2.MediaEventListener;

import app.base.common.log.Logger;

public class ExpressMediaListener implements MediaEventListener {
    /**
     * Read only to fetch the ad data for the log lines.
     */
    public final ExpressAdLoader loader;

    public ExpressMediaListener(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onVideoError() {
        Logger.debug("onVideoError: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onVideoStart() {
        Logger.debug("onVideoStart: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onVideoPause() {
        Logger.debug("onVideoPause: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onVideoResume() {
        Logger.debug("onVideoResume: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onVideoComplete() {
        Logger.debug("onVideoComplete: " + ExpressAdLoader.getAdData(loader));
    }

    @Override
    public void onVideoCache() {
        Logger.debug("onVideoCache: " + ExpressAdLoader.getAdData(loader));
    }
}
