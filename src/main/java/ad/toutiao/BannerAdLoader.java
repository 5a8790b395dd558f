/*
 * Loads one banner express ad through the ad SDK and routes its lifecycle to a BannerListener.
 * load builds a request slot and hands a BannerLoadListener to the SDK. When an ad arrives, that
 * listener stores it, calls renderAd to attach the interaction and dislike callbacks, then renders
 * it. The helper classes reach this loader's fields through the static accessors. The two pending
 * flags limit show and click reports to one each.
 */
package ad.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import ad.listener.BannerListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class BannerAdLoader implements AdLoader<BannerListener> {


    public BannerListener listener;
    public QqjAdConf conf;
    public Activity activity;
    public BaseAdProvider.RequestIdCallback requestIdCallback;

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    /**
     * The interaction listener clears this on the first forwarded click, so onClick reaches the
     * listener at most once per loader.
     */
    public boolean clickPending = true;
    public boolean showPending = true;

    public BannerAdLoader(TTAdManager ttAdManager, Activity activity, BaseAdProvider.RequestIdCallback requestIdCallback) {
        this.activity = activity;
        this.requestIdCallback = requestIdCallback;
        // Without a manager, adNative stays null and every call to load returns false.
        if (ttAdManager != null) {
            this.adNative = ttAdManager.createAdNative(activity);
        }
    }

    @Override
    public boolean load(QqjAdItem item, QqjAdConf config, ViewGroup parent, BannerListener listener) {
        // Returns false and requests nothing when the listener, the activity or adNative is null.
        if (listener == null || activity == null || adNative == null) {
            return false;
        }
        // Stored because onRenderSuccess later reads the width and height from it to size the
        // rendered view.
        conf = config;
        this.listener = listener;

        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(config.getWidth(), config.getHeight())
                .build();
        // The call is asynchronous: the ad, or an error, arrives later on BannerLoadListener.
        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this));
        if (this.listener != null) {
            // This fires right after the request is issued, before any SDK result, so onError may
            // still follow onLoaded.
            this.listener.onLoaded();
        }
        return true;
    }

    public final void bindDislike(boolean customStyle) {
        expressAd.setDislikeCallback(activity, new BannerDislikeCallback(this));
    }

    /**
     * expressAd must be set first. BannerLoadListener calls this through renderAd after it stores
     * the ad and before render().
     */
    public final void bindInteraction() {
        // 绑定广告交互事件
        expressAd.setExpressInteractionListener(new BannerInteractionListener(this));
        // 绑定 dislike 回调
        bindDislike(false);
    }

    @Override
    public void destroy() {
        // There is nothing to release if no ad ever arrived.
        if (null != this.expressAd) {
            this.expressAd.destroy();
        }
    }

    public static BannerListener getListener(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.listener;
    }

    public static TTNativeExpressAd getExpressAd(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.expressAd;
    }

    public static void renderAd(BannerAdLoader bannerAdLoader) {
        bannerAdLoader.bindInteraction();
    }

    public static BaseAdProvider.RequestIdCallback getRequestIdCallback(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.requestIdCallback;
    }

    public static boolean isClickPending(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.clickPending;
    }

    public static boolean isShowPending(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.showPending;
    }

    public static Activity getActivity(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.activity;
    }

    public static QqjAdConf getConf(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.conf;
    }

    /**
     * Each setter returns the value it just wrote, the same value its paired getter would return.
     */
    public static TTNativeExpressAd setExpressAd(BannerAdLoader bannerAdLoader, TTNativeExpressAd expressAd) {
        bannerAdLoader.expressAd = expressAd;
        return bannerAdLoader.expressAd;
    }

    public static boolean setShowPending(BannerAdLoader bannerAdLoader, boolean showPending) {
        bannerAdLoader.showPending = showPending;
        return bannerAdLoader.showPending;
    }

    public static boolean setClickPending(BannerAdLoader bannerAdLoader, boolean clickPending) {
        bannerAdLoader.clickPending = clickPending;
        return bannerAdLoader.clickPending;
    }
}
