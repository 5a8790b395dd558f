/*
 * Extends BaseAdProvider to initialize the SDK with an app id and to build one loader per ad kind.
 * Banners use UnifiedNativeLoader, native slots use ExpressAdLoader, splash uses SplashAdLoader,
 * and the interstitial slot is served by RewardVideoLoader.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.pelsavo.ad.QqjAdItem;

import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class GdtAdProvider extends BaseAdProvider{
    public static QqjAdItem getAdItem(GdtAdProvider provider) {
        return provider.adItem;
    }

    @Override
    public void init(Context context, String appId) {
        GDTADManager.getInstance().initWith(context, appId);
    }

    @Override
    public AdLoader<BannerListener> createBannerLoader(Activity act) {
        // The adapter lets the banner loader write the loaded ad's title into this provider's
        // adItem.flag.
        return new UnifiedNativeLoader(act, new TitleCallbackAdapter(this));
    }

    @Override
    public AdLoader<NativeListener> createNativeLoader(Activity act) {
        return new ExpressAdLoader(act);
    }

    @Override
    public AdLoader<SplashListener> createSplashLoader(Activity act) {
        return new SplashAdLoader(act);
    }

    @Override
    public AdLoader<InterstitialListener> createInterstitialLoader(Activity act) {
        return new RewardVideoLoader(act);
    }
}
