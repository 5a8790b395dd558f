/*
 * Takes the SDK's native load result. SDK errors and empty or missing lists become listener
 * errors. Otherwise the first ad is stored, bound and rendered.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeLoadListener implements TTAdNative.NativeExpressAdListener {

    public final NativeAdLoader loader;

    public NativeLoadListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        if (NativeAdLoader.getListener(this.loader) != null) {
            NativeAdLoader.getListener(this.loader).onError(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            if (NativeAdLoader.getListener(this.loader) != null) {
                NativeAdLoader.getListener(this.loader).onError(2000004, "\u8bf7\u6c42\u5230\u7684\u6570\u636e\u4e3a\u7a7a~");
            }
            return;
        }
        // Order matters here. The ad must be stored before renderAd binds callbacks on it, and
        // binding must come before render so that the render results reach those callbacks.
        NativeAdLoader.setExpressAd(this.loader, ads.get(0));
        NativeAdLoader.renderAd(this.loader);
        NativeAdLoader.getExpressAd(this.loader).render();
    }
}
