/*
 * Loads a native ad and keeps whichever view NativeRequestCallback builds for it, so that destroy
 * can release it. The callback reads the activity, listener and forwarder and stores the chosen
 * view, all through the static accessors. Views are chosen by the template number in the response.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.view.BaseSmNativeView;

import ad.download.AdParamsBuilder;
import ad.listener.NativeListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class NativeAdLoader implements AdLoader<NativeListener> {

    public Activity activity;
    /**
     * Written by the callback after a successful response. It stays null before that, and is set
     * to null when the template matches no view.
     */
    public BaseSmNativeView nativeView = null;
    public NativeListener nativeAd;
    public BaseAdProvider.RequestIdCallback forwarder;

    public NativeAdLoader(Activity activity, BaseAdProvider.RequestIdCallback forwarder) {
        this.activity = activity;
        this.forwarder = forwarder;
    }

    /**
     * Returns false with no request when the listener or activity is null. The container is not
     * used, because the native view reaches the listener through onRender.
     */
    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConfig, ViewGroup adContainer,
                        NativeListener listener) {
        // 加载广告，成功true，失败false
        if (listener == null || activity == null) return false;

        this.nativeAd = listener;

        InnerAdContentApi.Params params = new InnerAdContentApi.Params();
        params.ad_id = adItem.codeId;
        params.ad_platform = "my";
        params.position = adConfig.getPosition();
        params.sdkVersion = "0.2.0";
        params.baseParams = AdParamsBuilder.getInstance().buildParams(adConfig.getAppDataMap());


        // The callback gets the config so the native views it builds can use it.
        new InnerAdContentApi().request(params,
                new NativeRequestCallback(this, adConfig));

        // Reported unconditionally once the request is issued. Render or error follows through the
        // callback.
        if (nativeAd != null) {
            nativeAd.onLoaded();
        }
        return true;
    }

    /**
     * Releases the last view the callback stored. Nothing happens if no view was built.
     */
    @Override
    public void destroy() {
        if (nativeView != null) {
            nativeView.release();
        }
    }

    /**
     * These static accessors are how NativeRequestCallback reads and writes the loader's fields.
     */
    public static Activity getActivity(NativeAdLoader loader) {
        return loader.activity;
    }

    public static NativeListener getNativeAd(NativeAdLoader loader) {
        return loader.nativeAd;
    }

    public static BaseAdProvider.RequestIdCallback getForwarder(NativeAdLoader loader) {
        return loader.forwarder;
    }

    public static BaseSmNativeView getNativeView(NativeAdLoader loader) {
        return loader.nativeView;
    }

    /**
     * Stores the view for destroy and returns it unchanged.
     */
    public static BaseSmNativeView setNativeView(NativeAdLoader loader, BaseSmNativeView nativeView) {
        loader.nativeView = nativeView;
        return nativeView;
    }
}
