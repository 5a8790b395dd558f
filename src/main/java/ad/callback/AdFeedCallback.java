package ad.callback;

import com.pelsavo.novel.bean.adver.DrawAdBean;

import java.util.ArrayList;

/**
 * 信息流广告
 */

public interface AdFeedCallback {
    /**
     * 没有可用广告，或是获取失败
     *
     * @param position 广告位标识
     */
    void onAdError(int position, String adid, String code, String message);

    /**
     * 广告点击
     *
     * @param position 广告位标识
     */
    void onAdClicked(int position, String adid, int adindex);

    /**
     * 广告展示
     *
     * @param position 广告位标识
     */
    void onAdShown(int position, String adid);

    /**
     * @param adbeans  加载到的广告
     * @param position 广告位标识
     */
    void onAdLoaded(ArrayList<DrawAdBean> adbeans, int position, String adid);

    /**
     * Sent on every click, whereas GdtNativeAdListener sends onAdClicked only once per ad.
     */
    void onAdClickStat(int position, String adid, int adindex);
}
