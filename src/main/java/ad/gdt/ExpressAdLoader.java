/*
 * Loads one express native ad for a NativeListener and hands back its rendered view. load() stores
 * the callback and config, creates a NativeExpressAD2 with this object as load listener, sets size
 * and video options, and requests the ad. onLoadSuccess then passes the list to renderAd, which
 * keeps the first item, attaches ExpressAdEventListener and ExpressMediaListener and starts
 * rendering. The event listener finally delivers the view through onRender. The public flags and
 * static accessors are the state those listeners share with this loader.
 */
package ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import java.util.List;

import ad.listener.NativeListener;
import app.base.common.log.Logger;

public class ExpressAdLoader implements ad.loader.AdLoader<NativeListener>, NativeExpressAD2.AdLoadListener {
    public NativeExpressAD2 expressAd;
    public NativeExpressADData2 adData;
    public NativeListener callback;
    public boolean isClick = true;
    public boolean showPending = true;
    public QqjAdConf adConf;

    public Activity activity;
    public ExpressAdLoader(Activity activity){
        this.activity = activity;
    }
    public static NativeExpressADData2 getAdData(ExpressAdLoader loader) {
        return loader.adData;
    }

    public static NativeListener getCallback(ExpressAdLoader loader) {
        return loader.callback;
    }

    public static boolean isClickEnabled(ExpressAdLoader loader) {
        return loader.isClick;
    }

    public static boolean isShowPending(ExpressAdLoader loader) {
        return loader.showPending;
    }

    public static Activity getActivity(ExpressAdLoader loader) {
        return loader.activity;
    }

    /**
     * Maps an integer to the AutoPlayPolicy whose getPolicy() value equals it, scanning all enum
     * constants; any unmatched value falls back to WIFI.
     */
    public static VideoOption2.AutoPlayPolicy selectAutoPlayPolicy(int autoPlayPolicy) {
        for (VideoOption2.AutoPlayPolicy policy : VideoOption2.AutoPlayPolicy.values()) {
            if (autoPlayPolicy == policy.getPolicy()) {
                return policy;
            }
        }
        return VideoOption2.AutoPlayPolicy.WIFI;
    }
    public final void renderAd(List<NativeExpressADData2> adList) {
        // An empty list is ignored without any callback, so the listener hears neither onRender
        // nor onError in that case.
        if (adList.size() > 0) {
            adData = adList.get(0);
            Logger.debug("ad===renderAd:   eCPM level = " + adData.getECPMLevel() + "  Video duration: " + adData.getVideoDuration());
            adData.setAdEventListener(new ExpressAdEventListener(this));
            adData.setMediaListener(new ExpressMediaListener(this));
            adData.render();
        }
    }

    @Override
    public void destroy() {
        try {
            if (adData != null) {
                adData.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoOption2 buildVideoOption() {
        VideoOption2.Builder builder = new VideoOption2.Builder();
        // The policy is looked up from WIFI's own code, so it always resolves to WIFI, either by a
        // match or by the fallback.
        builder.setAutoPlayPolicy(selectAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI.getPolicy()))
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .setMaxVideoDuration(20)
                .setMinVideoDuration(0);
        return builder.build();
    }


    @Override
    public void onLoadSuccess(List<NativeExpressADData2> adList) {
        Logger.debug("ad===onLoadSuccess:  ");
        renderAd(adList);
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            callback.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    public static boolean setClickEnabled(ExpressAdLoader loader, boolean b) {
        loader.isClick = b;
        return b;
    }

    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, NativeListener callback) {
        if (callback == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        this.adConf = adConf;
        this.callback = callback;
        expressAd = new NativeExpressAD2(activity, adItem.codeId, this);
        int height = adConf.getHeight();
        // A zero height is replaced by -2, the value of Android's
        // ViewGroup.LayoutParams.WRAP_CONTENT, instead of being passed on as zero.
        if (height == 0) {
            height = -2;
        }
        // Setup errors are only printed, so execution still reaches callback.onLoaded below.
        try { // 1. 设置广告宽高，可拉伸的宽高
            expressAd.setAdSize(adConf.getWidth(), height);
            // 2. 设置视频属性
            expressAd.setVideoOption2(buildVideoOption());
            // 3. 拉取广告
            expressAd.loadAd(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onLoaded is reported as soon as the request is issued; the actual ad arrives later
        // through onLoadSuccess or onNoAD.
        callback.onLoaded();
        return true;
    }


}
