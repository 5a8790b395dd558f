/*
 * Runnable that calls refresh(true) on whatever MTGBannerView.a returns for the stored banner
 * view, doing nothing when that result is null.
 */
package app.ui.callback;

import com.mintegral.msdk.out.MTGBannerView;

public class BannerRefreshTask implements Runnable {
    public final MTGBannerView bannerView;

    public BannerRefreshTask(MTGBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        if (MTGBannerView.a(bannerView) != null) {
            MTGBannerView.a(bannerView).refresh(true);
        }
    }
}
