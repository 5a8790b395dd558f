/*
 * Lazily created singleton that looks up an ad position's unit id and platform from the stored
 * init result. It starts a native ad load when the platform is ylh. Any other outcome reports
 * onAdError to the callback with code "0".
 */
package ad.loader2;

import android.content.Context;
import android.text.TextUtils;

import ad.callback.AdFeedCallback;
import ad.gdt2.GdtNativeAdLoader;
import app.core2.EventReporter;

/**
 * 广告加载控制。含加载方法:load(Context context, int adPosition, int count, AdFeedCallback callback)
 * <p>
 */

public class AdLoader {
    public static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void load(Context context, int adPosition, int count, AdFeedCallback callback) {
        String adValue = AdPositionUtil.getAdValue2(String.valueOf(adPosition));
        // An empty or null unit id stops here. The callback is called directly, so it must not be
        // null.
        if (TextUtils.isEmpty(adValue)) {
            callback.onAdError(adPosition, "0", "0", "获取不到广告id");
            return;
        } else {
            String startAdPlatform = AdPositionUtil.getAdPlatform(String.valueOf(adPosition));
            //只处理优量汇平台
             if (AdPositionUtil.platformYlh.equals(startAdPlatform)) {
                EventReporter.startEventTaskF(5, String.valueOf(adPosition));
                GdtNativeAdLoader adLoader = new GdtNativeAdLoader();
                adLoader.load(context, count, adValue, adPosition, callback);
            } else {
                callback.onAdError(adPosition, "0", "0", "不支持的广告平台");
            }
        }
    }


}
