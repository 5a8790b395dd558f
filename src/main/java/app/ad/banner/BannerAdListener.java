/*
 * Relays SDK events for one native ad to the BannerListener held by its BannerAdView, logging each
 * one. Clicks and errors are forwarded every time. Exposure flips the view's show flag from 1 to
 * 2, so onShow reaches the callback at most once per view. Status changes are ignored.
 */
package app.ad.banner;

import app.base.common.log.Logger;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

/**
 * 广告事件回调
 */
public class BannerAdListener implements NativeADEventListener {
    public final BannerAdView bannerAdView;
    public final NativeUnifiedADData nativeAd;

    public BannerAdListener(BannerAdView bannerAdView, NativeUnifiedADData nativeAd) {
        this.bannerAdView = bannerAdView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onADClicked() {
        Logger.debug("onADClicked: " + nativeAd.getTitle());
        // The callback may be null, so each forward is guarded.
        if (BannerAdView.getCallback(bannerAdView) != null)
            BannerAdView.getCallback(bannerAdView).onClick();
    }

    @Override
    public void onADError(AdError adError) {
        Logger.debug("onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
        if (BannerAdView.getCallback(bannerAdView) != null)
            BannerAdView.getCallback(bannerAdView).onError(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        // A later exposure finds the flag already at 2 and only logs.
        if (BannerAdView.getShowType(bannerAdView) == 1) {
            BannerAdView.setShowType(bannerAdView, 2);
            if (BannerAdView.getCallback(bannerAdView) != null)
                BannerAdView.getCallback(bannerAdView).onShow();
        }
        Logger.debug("onADExposed: " + nativeAd.getTitle());
    }

    @Override
    public void onADStatusChanged() {
    }

}
