/*
 * Template for providers. Each public load method records the item, asks the subclass hook for a
 * loader bound to the activity, starts it and hands the loader back. A concrete provider must
 * supply only the four create hooks and init. The load wiring is shared across every ad kind.
 */
package ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import ad.listener.InterstitialListener;
import ad.listener.BannerListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

public abstract class BaseAdProvider implements AdProvider {

    /**
     * Every load call overwrites this field, so it holds the item of the latest request whatever
     * its ad kind. Subclasses read it from their request-id callbacks.
     */
    public QqjAdItem adItem;

    @Override
    public AdLoader loadSplash(QqjAdItem adItem, QqjAdConf config, ViewGroup parent, Activity activity, SplashListener listener) {
        this.adItem = adItem;
        AdLoader<SplashListener> loader = createSplashLoader(activity);
        if (loader != null) {
            // The boolean returned by load is discarded, so a loader that declined to start is
            // still returned. Banner, native and interstitial loads pass a null parent.
            loader.load(adItem, config, parent, listener);
        }
        // This is null when the hook returns null, so callers must check it before calling
        // destroy.
        return loader;
    }

    @Override
    public AdLoader loadBanner(QqjAdItem adItem, QqjAdConf config, Activity activity, BannerListener listener) {
        this.adItem = adItem;
        AdLoader<BannerListener> loader = createBannerLoader(activity);
        if (loader != null) {
            loader.load(adItem, config, null, listener);
        }
        return loader;
    }

    @Override
    public AdLoader loadNative(QqjAdItem adItem, QqjAdConf config, Activity activity, NativeListener listener) {
        this.adItem = adItem;
        AdLoader<NativeListener> loader = createNativeLoader(activity);
        if (loader != null) {
            loader.load(adItem, config, null, listener);
        }
        return loader;
    }

    @Override
    public AdLoader loadInterstitial(QqjAdItem adItem, QqjAdConf config, Activity activity, InterstitialListener listener) {
        this.adItem = adItem;
        AdLoader<InterstitialListener> loader = createInterstitialLoader(activity);
        if (loader != null) {
            loader.load(adItem, config, null, listener);
        }
        return loader;
    }

    public abstract AdLoader<SplashListener> createSplashLoader(Activity activity);

    public abstract AdLoader<BannerListener> createBannerLoader(Activity activity);

    public abstract AdLoader<NativeListener> createNativeLoader(Activity activity);

    public abstract AdLoader<InterstitialListener> createInterstitialLoader(Activity activity);

    public static interface RequestIdCallback {
        void setRequestId(String requestId);
    }
}
