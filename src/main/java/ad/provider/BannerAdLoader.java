/*
 * Loads a banner ad by sending one content request built from the ad item and config.
 * BannerRequestCallback then does the rendering, reading this loader's activity, listener and
 * forwarder back through the static accessors.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;
import com.pelsavo.ad.api.InnerAdContentApi;

import ad.download.AdParamsBuilder;
import ad.listener.BannerListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class BannerAdLoader implements AdLoader<BannerListener> {

    public Activity activity;
    public BannerListener bannerAd;
    public BaseAdProvider.RequestIdCallback forwarder;

    public BannerAdLoader(Activity activity, BaseAdProvider.RequestIdCallback forwarder) {
        this.activity = activity;
        this.forwarder = forwarder;
    }

    /**
     * Returns false with no request when the listener or activity is null. Otherwise it keeps the
     * listener, sends the request and returns true. The container is not used, because the banner
     * view reaches the listener through onRender.
     */
    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConfig, ViewGroup adContainer,
                        BannerListener listener) {
        // 加载广告，成功true，失败false
        if (listener == null || activity == null) return false;
        this.bannerAd = listener;

        InnerAdContentApi.Params params = new InnerAdContentApi.Params();
        params.ad_id = adItem.codeId;
        // The platform and SDK version are fixed literals. baseParams is built from the config's
        // app data map.
        params.ad_platform = "my";
        params.position = adConfig.getPosition();
        params.sdkVersion = "0.2.0";
        params.baseParams = AdParamsBuilder.getInstance().buildParams(adConfig.getAppDataMap());


        new InnerAdContentApi().request(params,
                new BannerRequestCallback(this, adConfig));

        // onLoaded is reported once request returns, whatever the response turns out to be. Render
        // or error arrives separately through BannerRequestCallback.
        if (bannerAd != null) {
            bannerAd.onLoaded();
        }
        return true;
    }

    @Override
    public void destroy() {

    }

    /**
     * These static accessors are how BannerRequestCallback reads the loader's fields.
     */
    public static Activity getActivity(BannerAdLoader loader) {
        return loader.activity;
    }

    public static BannerListener getBannerAd(BannerAdLoader loader) {
        return loader.bannerAd;
    }

    public static BaseAdProvider.RequestIdCallback getForwarder(BannerAdLoader loader) {
        return loader.forwarder;
    }
}
