/*
 * Provider backed by the ad SDK. init configures the SDK and keeps its manager. Each create hook
 * builds the matching loader or controller with that manager and a request-id callback pointing
 * back to this provider. The interstitial hook returns a reward-video controller. Request ids
 * reported by any loader are written onto the shared adItem that BaseAdProvider set on the latest
 * load.
 */
package ad.toutiao;

import android.app.Activity;
import android.content.Context;

import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelsavo.ad.QqjAdItem;

public class TtAdProvider extends BaseAdProvider {

    public TTAdManager ttAdManager;

    /**
     * All four accessors return the same adItem field; the separate names only say which callback
     * uses each one.
     */
    public static QqjAdItem splashAdItem(TtAdProvider provider) {
        return provider.adItem;
    }

    public static QqjAdItem interstitialAdItem(TtAdProvider provider) {
        return provider.adItem;
    }

    public static QqjAdItem bannerAdItem(TtAdProvider provider) {
        return provider.adItem;
    }

    public static QqjAdItem nativeAdItem(TtAdProvider provider) {
        return provider.adItem;
    }

    /**
     * 平台初始化
     */
    @Override
    public void init(Context context, String id) {
        // This sets the manager once. The create hooks fall back to the SDK's global manager when
        // init has not run.
        ttAdManager = TTAdSdk.init(context,
                new TTAdConfig.Builder()
                    .appId(id)
                    .useTextureView(true) //使用TextureView控件播放视频
                    .titleBarTheme(1)//落地页主题
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //是否打开调试日志
                    .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                    .supportMultiProcess(true)//是否支持多进程，true支持
                    .asyncInit(true)
                    .needClearTaskReset()
                    .build());

    }

    @Override
    public AdLoader<SplashListener> createSplashLoader(Activity activity) {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        return new SplashAdController(ttAdManager, activity, new SplashRequestIdCallback(this));
    }

    @Override
    public AdLoader<BannerListener> createBannerLoader(Activity activity) {
        // The manager is fetched lazily when init has not run. If it is still null, BannerAdLoader
        // leaves adNative null and its load returns false.
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        return new BannerAdLoader(ttAdManager, activity, new BannerRequestIdCallback(this));
    }

    @Override
    public AdLoader<NativeListener> createNativeLoader(Activity activity) {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        return new NativeAdLoader(ttAdManager, activity, new NativeRequestIdCallback(this));
    }

    @Override
    public AdLoader<InterstitialListener> createInterstitialLoader(Activity activity) {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        // Interstitial requests are served by RewardVideoController, paired with the interstitial
        // request-id callback.
        return new RewardVideoController(ttAdManager, activity, new InterstitialRequestIdCallback(this));
    }
}
