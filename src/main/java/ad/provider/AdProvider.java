/*
 * Hands out one loader per ad format, each paired with a forwarder that calls back into this
 * provider. When a request succeeds, the request callback writes the ad's title, advertiser, plan
 * and content ids into a JSON string. The forwarder passes that string to parseAdInfo, which
 * copies the values onto the inherited adItem. The splash slot is served by FeedAdLoader and the
 * interstitial slot by RewardAdLoader.
 */
package ad.provider;

import android.app.Activity;
import android.content.Context;

import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AdProvider extends BaseAdProvider {
    /**
     * Nothing is set up here; each loader builds its own request inside load.
     */
    @Override
    public void init(Context context, String sid) {

    }

    @Override
    public AdLoader<BannerListener> createBannerLoader(Activity activity) {
        return new BannerAdLoader(activity, new BannerInfoForwarder(this));
    }

    @Override
    public AdLoader<NativeListener> createNativeLoader(Activity activity) {
        return new NativeAdLoader(activity, new NativeInfoForwarder(this));
    }

    @Override
    public AdLoader<SplashListener> createSplashLoader(Activity activity) {
        return new FeedAdLoader(activity, new ListInfoForwarder(this));
    }

    @Override
    public AdLoader<InterstitialListener> createInterstitialLoader(Activity activity) {
        return new RewardAdLoader(activity, new RewardInfoForwarder(this));
    }

    /**
     * Despite the parameter name, this receives the JSON ad info built by a request callback.
     */
    public static void dispatchAdInfo(AdProvider provider, String requestId) {
        provider.parseAdInfo(requestId);
    }

    /**
     * Keys that are missing come back as empty strings from optString. If the string is not valid
     * JSON, the constructor throws, the exception is printed and no field changes. The ad_title
     * value is stored in flag.
     */
    public final void parseAdInfo(String adInfo) {
        try {
            JSONObject jsonObject = new JSONObject(adInfo);
            adItem.flag = jsonObject.optString("ad_title");
            adItem.advertiserId = jsonObject.optString("advertiser_id");
            adItem.planId = jsonObject.optString("plan_id");
            adItem.contentId = jsonObject.optString("content_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
