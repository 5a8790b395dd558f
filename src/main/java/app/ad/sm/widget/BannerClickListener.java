/*
 * Click handler for a banner ad: it opens the ad through SmBannerView.performAdClick first, then
 * notifies the banner's listener of the click when one is set.
 */
package app.ad.sm.widget;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    private final SmBannerView banner;
    public BannerClickListener(SmBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        SmBannerView.performAdClick(banner);
        if (SmBannerView.getBannerListener(banner) != null) {
            SmBannerView.getBannerListener(banner).onClick();
        }
    }
}
