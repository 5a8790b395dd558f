/*
 * Loads one unified native ad and wraps it in a BannerAdView sized from the config. load() stores
 * the config and callback, requests the ad and reports onLoaded at once. onADLoaded takes the
 * first returned item, passes its title to the request-id callback, builds and sizes the banner
 * view, and delivers it through onRender. Empty results or onNoAD become onError. The stored ad is
 * kept so that destroy() can release it.
 */
package ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import java.util.List;
import java.util.Locale;

import ad.download.DimensionUtil;
import app.ad.banner.BannerAdView;
import ad.listener.BannerListener;
import ad.loader.BaseAdProvider;
import app.base.common.log.Logger;

public class UnifiedNativeLoader implements ad.loader.AdLoader<BannerListener>, NativeADUnifiedListener {

    public Activity activity;
    public NativeUnifiedAD nativeUnifiedAd;
    public NativeUnifiedADData ad;
    public BannerListener callback;
    public QqjAdConf adConf;
    public BaseAdProvider.RequestIdCallback titleListener;
    public UnifiedNativeLoader(Activity activity, BaseAdProvider.RequestIdCallback titleListener) {
        this.activity = activity;
        this.titleListener = titleListener;
    }
    /**
     * 根据传入的宽高设置
     */
    public final void applySize(BannerAdView adView) {
        // Relies on adConf, so it only works once load() has stored it. The WRAP_CONTENT defaults
        // here are replaced by the configured width and height, read as dp and converted to
        // pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = DimensionUtil.dpToPx(activity, adConf.getWidth());
        lp.height = DimensionUtil.dpToPx(activity, adConf.getHeight());
        adView.setLayoutParams(lp);
    }
    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }


    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        // A null or empty list reports error 2000004 and leaves the previous ad field untouched.
        if (adList == null || adList.size() == 0) {
            if (callback != null){
                callback.onError(2000004,"请求到的数据为空~");
            }
            return;
        }
        ad = adList.get(0);
        // Without a callback nothing can be reported, so the ad is kept in the field but no view
        // is built.
        if (callback == null || ad == null) {
            if (callback != null){
                callback.onError(2000004,"请求到的数据为空~");
            }
        } else {
            if (adList.get(0) != null) {
                if (titleListener != null) {
                    // The ad's title, not an id, is what gets passed as the request id.
                    titleListener.setRequestId(ad.getTitle());
                }
                BannerAdView bannerAdView = new BannerAdView(activity, ad, adConf, callback);
                applySize(bannerAdView);
                callback.onRender(bannerAdView);
            }
        }
    }


    @Override
    public void onNoAD(AdError error) {
        Logger.debug(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
        if (callback != null) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, BannerListener callback) {
        if (callback == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        this.adConf = adConf;
        this.callback = callback;
        // 1. 加载广告
        nativeUnifiedAd = new NativeUnifiedAD(activity, adItem.codeId, this);
        // 2. 加载的是视频广告，设置播放器的视图形态。
        nativeUnifiedAd.setVideoADContainerRender(2);
        // 3. 加载广告
        nativeUnifiedAd.loadData(1);

        // onLoaded only means the request was sent; the view comes later through onADLoaded.
        if (this.callback != null) {
            this.callback.onLoaded();
        }
        return true;
    }



}
