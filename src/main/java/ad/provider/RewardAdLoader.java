/*
 * Loads a reward video ad, which is shown in its own activity rather than in a container. load
 * shows a progress dialog and sends the content request. RewardRequestCallback dismisses the
 * dialog and starts the video screen. RewardAdListener later stores the timer value in time and
 * reports it as the reward.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;
import com.pelsavo.ad.api.InnerAdContentApi;

import app.ui.util.ProgressManager;
import ad.download.AdParamsBuilder;
import ad.listener.InterstitialListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;

public class RewardAdLoader implements AdLoader<InterstitialListener> {

    public Activity activity;
    public InterstitialListener rewardAd;
    public BaseAdProvider.RequestIdCallback forwarder;
    /**
     * Holds the value ProgressTimer.stopTimer returned when the video closed, and is read back for
     * onReward. It is 0 until the first close, and load does not reset it.
     */
    public int time = 0;

    public RewardAdLoader(Activity activity, BaseAdProvider.RequestIdCallback forwarder) {
        this.activity = activity;
        this.forwarder = forwarder;
    }

    /**
     * Returns false before any dialog is shown when the listener or activity is null. The
     * container is not used.
     */
    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConfig, ViewGroup adContainer,
                        InterstitialListener listener) {
        // 加载广告，成功true，失败false
        if (listener == null || activity == null) return false;

        this.rewardAd = listener;
        // The loading dialog stays up until RewardRequestCallback dismisses it, which it does on
        // failure, on success and on network error.
        ProgressManager.getInstance().showProgress(activity, "广告加载中...");

        InnerAdContentApi.Params params = new InnerAdContentApi.Params();
        params.ad_id = adItem.codeId;
        params.ad_platform = "my";
        params.position = adConfig.getPosition();
        params.sdkVersion = "0.2.0";
        params.baseParams = AdParamsBuilder.getInstance().buildParams(adConfig.getAppDataMap());


        new InnerAdContentApi().request(params,
                new RewardRequestCallback(this));

        // Reported once the request is issued, whatever the outcome. The screen launch or error
        // comes through the callback.
        if (rewardAd != null) {
            rewardAd.onLoaded();
        }
        return true;
    }

    @Override
    public void destroy() {

    }


    /**
     * These static accessors are how the request callback and RewardAdListener read and write the
     * loader's fields.
     */
    public static Activity getActivity(RewardAdLoader loader) {
        return loader.activity;
    }

    public static InterstitialListener getRewardAd(RewardAdLoader loader) {
        return loader.rewardAd;
    }

    public static BaseAdProvider.RequestIdCallback getForwarder(RewardAdLoader loader) {
        return loader.forwarder;
    }

    public static int getTime(RewardAdLoader loader) {
        return loader.time;
    }

    /**
     * Stores the stopped timer value and returns it unchanged.
     */
    public static int setTime(RewardAdLoader loader, int time) {
        loader.time = time;
        return time;
    }
}
