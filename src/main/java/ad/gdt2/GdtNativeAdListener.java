/*
 * Forwards exposure and click events from one loaded native ad to the feed callback stored on its
 * DrawAdBean, and logs each event and any error. Exposure and click are each forwarded at most
 * once per bean, guarded by the bean's shown and clicked flags. The click statistic is forwarded
 * on every click.
 */
package ad.gdt2;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.pelsavo.novel.bean.adver.DrawAdBean;
import com.pelsavo.novel.utils.adver.yhl.MyAdWaterView;

import ad.download.DebugLog;

/**
 * 原生广告监听
 */
public class GdtNativeAdListener implements NativeADEventListener {
    private final NativeUnifiedADData adData;
    private final DrawAdBean drawAd;
    private final MyAdWaterView adWaterView;
    private final int position;

    public GdtNativeAdListener(MyAdWaterView adWaterView, NativeUnifiedADData ad, DrawAdBean drawAd, int position) {
        this.adWaterView = adWaterView;
        this.adData = ad;
        this.drawAd = drawAd;
        this.position = position;
    }

    @Override
    public void onADExposed() {
        DebugLog.error("onADExposed: " + adData.getTitle());
        // Without a bean there is no callback to notify, so only the log line runs.
        if (drawAd == null) {
            return;
        }
        // The flag is set before the callback is called, so a repeat exposure of the same bean
        // reports nothing.
        if (drawAd.getFeedAdCallBack() != null && !drawAd.isIsshow()) {
            drawAd.setIsshow(true);
            drawAd.getFeedAdCallBack().onAdShown(drawAd.getAdindex(), drawAd.getAdid());
        }
    }

    @Override
    public void onADClicked() {
        DebugLog.error("onADClicked: " + adData.getTitle());
        if (drawAd == null) {
            return;
        }
        if (drawAd.getFeedAdCallBack() != null && !drawAd.isIsclick()) {
            drawAd.setIsclick(true);
            drawAd.getFeedAdCallBack().onAdClicked(drawAd.getAdindex(), drawAd.getAdid(), position);
        }
        // Unlike onAdClicked, this fires on every click, so two clicks give one onAdClicked call
        // and two onAdClickStat calls.
        if (drawAd.getFeedAdCallBack() != null) {
            drawAd.getFeedAdCallBack().onAdClickStat(drawAd.getAdindex(), drawAd.getAdid(), position);
        }
    }

    @Override
    public void onADError(AdError error) {
        DebugLog.error("onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
    }

    @Override
    public void onADStatusChanged() {
    }
}
