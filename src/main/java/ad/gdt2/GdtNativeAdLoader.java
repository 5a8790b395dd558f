/*
 * Requests native ads for one ad unit and turns each returned ad into a DrawAdBean for the feed
 * callback. load stores the context, unit id, position index, count and callback in public fields.
 * loadAd reads those fields when it builds the request, so they must be set first. The SDK then
 * calls onADLoaded or onNoAD on this object as its listener.
 */
package ad.gdt2;

import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.pelsavo.novel.bean.adver.DrawAdBean;

import ad.callback.AdFeedCallback;
import ad.download.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdLoader implements NativeADUnifiedListener {
    public NativeUnifiedAD nativeAd;
    public int index = 1;
    public int count = 1;
    public String adid;
    public AdFeedCallback feedAdCallBack;
    public Context context;
    public void load(Context context, int adcount, String adid, int index, AdFeedCallback feedAdCallBack) {
        this.context = context;
        this.adid = adid;
        this.index = index;
        count = adcount;
        this.feedAdCallBack = feedAdCallBack;
        loadAd();
    }

    public final void loadAd() {
        nativeAd = new NativeUnifiedAD(context, adid, this);
        nativeAd.setMinVideoDuration(0);
        nativeAd.setMaxVideoDuration(0);
        nativeAd.loadData(count);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        //广告成功加载
        if (ads == null || feedAdCallBack == null) {
            return;
        }
        ArrayList<DrawAdBean> bs = new ArrayList<>();
        // Every bean gets type 2, the shared callback, and the same position index and unit id. A
        // load of three ads therefore yields three beans that differ only in title and ad object.
        for (NativeUnifiedADData ad : ads) {
            DrawAdBean d = new DrawAdBean();
            d.setTitle(ad.getTitle());
            d.setYhlAd(ad);
            d.setType(2);
            d.setFeedAdCallBack(feedAdCallBack);
            d.setAdindex(index);
            d.setAdid(adid);
            bs.add(d);
        }
        feedAdCallBack.onAdLoaded(bs, index, adid);
    }

    @Override
    public void onNoAD(AdError error) {
        //广告没加载成功的错误回调
        DebugLog.error("onNoAd error code: " +error.getErrorCode());

        if (feedAdCallBack != null) {
            // The numeric error code is turned into a string by concatenation before it reaches
            // the callback.
            feedAdCallBack.onAdError(index, adid, error.getErrorCode() + "", error.getErrorMsg());
        }
    }
}
