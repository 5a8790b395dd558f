/*
 * Loads the splash-slot ad with the same content request the other loaders use. It also needs a
 * container, because FeedRequestCallback puts the returned SmSplashView into that container
 * itself.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;
import com.pelsavo.ad.api.InnerAdContentApi;

import ad.download.AdParamsBuilder;
import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class FeedAdLoader implements AdLoader<SplashListener> {

    public Activity activity;
    public SplashListener feedAd;
    public BaseAdProvider.RequestIdCallback forwarder;

    public FeedAdLoader(Activity activity, BaseAdProvider.RequestIdCallback forwarder) {
        this.activity = activity;
        this.forwarder = forwarder;
    }

    /**
     * Returns false with no request when the listener, container or activity is null. Otherwise it
     * keeps the listener, sends the request with a callback bound to the container, reports
     * onLoaded and returns true.
     */
    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConfig, ViewGroup adContainer, SplashListener listener) {
        // 加载广告，成功true，失败false
        if (listener == null || adContainer == null || activity == null) return false;
        this.feedAd = listener;

        InnerAdContentApi.Params params = new InnerAdContentApi.Params();
        params.ad_id = adItem.codeId;
        params.ad_platform = "my";
        params.position = adConfig.getPosition();
        params.sdkVersion = "0.2.0";
        params.baseParams = AdParamsBuilder.getInstance().buildParams(adConfig.getAppDataMap());


        new InnerAdContentApi().request(params,
                new FeedRequestCallback(this, adContainer));


        // onLoaded fires right after the request is issued and does not depend on its outcome.
        // Display is reported later, through onShow from the callback.
        if (feedAd != null) {
            feedAd.onLoaded();
        }
        return true;
    }

    @Override
    public void destroy() {

    }

    /**
     * These static accessors are how FeedRequestCallback reads the loader's fields.
     */
    public static BaseAdProvider.RequestIdCallback getForwarder(FeedAdLoader loader) {
        return loader.forwarder;
    }

    public static Activity getActivity(FeedAdLoader loader) {
        return loader.activity;
    }

    public static SplashListener getFeedAd(FeedAdLoader loader) {
        return loader.feedAd;
    }
}
