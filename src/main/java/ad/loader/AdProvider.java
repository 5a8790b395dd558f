/*
 * Contract for an ad network adapter. init prepares the network with an app id. Each load method
 * starts one ad of a given kind and returns the AdLoader that owns it, so the caller can destroy
 * it later. Only the splash method takes a container.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

public interface AdProvider {

    AdLoader loadBanner(QqjAdItem adItem, QqjAdConf conf, Activity activity, BannerListener listener);

    AdLoader loadNative(QqjAdItem adItem, QqjAdConf conf, Activity activity, NativeListener listener);

    AdLoader loadInterstitial(QqjAdItem adItem, QqjAdConf conf, Activity activity, InterstitialListener listener);

    AdLoader loadSplash(QqjAdItem adItem, QqjAdConf conf, ViewGroup container, Activity activity, SplashListener listener);

    void init(Context context, String id);
}
