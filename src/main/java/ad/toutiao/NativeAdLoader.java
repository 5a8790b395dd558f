/*
 * Loads one native express ad through the ad SDK and routes its lifecycle to a NativeListener.
 * load sends a single-ad request with a NativeLoadListener. When an ad arrives, that listener
 * stores it, binds the interaction and dislike callbacks through renderAd, and renders it. The
 * helper classes use the static accessors to reach the state kept here. The pending flags limit
 * click and show reports to one each per loader.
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

import ad.listener.NativeListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class NativeAdLoader implements AdLoader<NativeListener> {

    public NativeListener listener;
    public QqjAdConf conf;
    public Activity activity;
    public BaseAdProvider.RequestIdCallback requestIdCallback;

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    /**
     * Cleared on the first forwarded click; later clicks only update the request id.
     */
    public boolean clickPending = true;
    public boolean showPending = true;

    public NativeAdLoader(TTAdManager ttAdManager, Activity activity, BaseAdProvider.RequestIdCallback requestIdCallback) {
        this.activity = activity;
        this.requestIdCallback = requestIdCallback;
        if (ttAdManager != null) {
            // A null manager leaves adNative null, which makes load return false.
            this.adNative = ttAdManager.createAdNative(activity);
        }
    }

    @Override
    public boolean load(QqjAdItem item, QqjAdConf config, ViewGroup parent, NativeListener listener) {
        // Returns false and requests nothing when the listener, the activity or adNative is null.
        if (listener == null || activity == null || adNative == null) {
            return false;
        }
        // The native interaction listener does not read conf. The size reaches the SDK only
        // through the slot below.
        conf = config;
        this.listener = listener;

        // This is the same single-ad slot with deep-link support as the banner's. It adds load
        // sequence, auto-play, prime and orientation values, which are passed to the SDK
        // unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(config.getWidth(), config.getHeight())
                .setAdloadSeq(1)
                .setIsAutoPlay(true)
                .setPrimeRit("22")
                .setOrientation(1)
                .build();

        // The result arrives asynchronously on NativeLoadListener.
        adNative.loadNativeExpressAd(adSlot, new NativeLoadListener(this));

        // No null check is needed here because the guard above rejected a null listener. onLoaded
        // fires before the SDK answers, so onError may still follow.
        this.listener.onLoaded();
        return true;
    }

    public final void bindDislike(boolean customStyle) {
        expressAd.setDislikeCallback(activity, new NativeDislikeCallback(this));
    }

    /**
     * expressAd must already be set. This is called only through renderAd, after
     * NativeLoadListener stores the ad.
     */
    public final void bindInteraction() {
        // 绑定广告交互事件
        expressAd.setExpressInteractionListener(new NativeInteractionListener(this));
        // 绑定 dislike 回调
        bindDislike(false);
    }

    @Override
    public void destroy() {
        // Skipped if no ad has been delivered yet.
        if (null != this.expressAd) {
            this.expressAd.destroy();
        }
    }

    public static NativeListener getListener(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.listener;
    }

    public static TTNativeExpressAd getExpressAd(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.expressAd;
    }

    public static void renderAd(NativeAdLoader nativeAdLoader) {
        nativeAdLoader.bindInteraction();
    }

    public static BaseAdProvider.RequestIdCallback getRequestIdCallback(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.requestIdCallback;
    }

    public static boolean isClickPending(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.clickPending;
    }

    public static boolean isShowPending(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.showPending;
    }

    public static Activity getActivity(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.activity;
    }

    /**
     * Returns the stored ad so the caller can chain calls on it.
     */
    public static TTNativeExpressAd setExpressAd(NativeAdLoader nativeAdLoader, TTNativeExpressAd expressAd) {
        nativeAdLoader.expressAd = expressAd;
        return nativeAdLoader.expressAd;
    }

    public static boolean setShowPending(NativeAdLoader nativeAdLoader, boolean showPending) {
        nativeAdLoader.showPending = showPending;
        return nativeAdLoader.showPending;
    }

    public static boolean setClickPending(NativeAdLoader nativeAdLoader, boolean clickPending) {
        nativeAdLoader.clickPending = clickPending;
        return nativeAdLoader.clickPending;
    }
}
