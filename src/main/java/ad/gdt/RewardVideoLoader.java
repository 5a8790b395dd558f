/*
 * Loads and immediately shows a rewarded video ad, reporting to an InterstitialListener. load()
 * shows a progress dialog and starts the request. onADLoad dismisses the dialog and calls
 * showAD(), and onADShow starts the shared ProgressTimer and sends onShow. onADClose stops the
 * timer and passes its reading to onReward only when the reward or completion callback has already
 * run. onError also dismisses the dialog and stops the timer.
 */
package ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import java.util.Map;

import ad.download.ProgressTimer;
import ad.listener.InterstitialListener;
import app.ui.util.ProgressManager;

public class RewardVideoLoader implements ad.loader.AdLoader<InterstitialListener>, RewardVideoADListener {
    public RewardVideoAD rewardVideoAd;
    public QqjAdConf adConf;
    public InterstitialListener callback;
    public boolean isClick = true;
    public boolean showPending = true;
    public Activity activity;
    /**
     * 1 means no reward has been earned yet; onReward or onVideoComplete set it to 2, which
     * onADClose checks.
     */
    public int rewardState = 1;

    public RewardVideoLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void destroy() {
        // Clearing the reference makes a later onADLoad report error 2000005 instead of showing
        // the ad.
        rewardVideoAd = null;

    }

    @Override
    public void onADClick() {
        if (isClick) {
            if (callback != null) {
                callback.onClick();
            }
        }
    }

    @Override
    public void onADClose() {
        ProgressManager.getInstance().dismissProgress();
        int timerRecord = 0;
        // The value returned by stopTimer is what the listener receives as the reward argument.
        timerRecord = ProgressTimer.getInstance().stopTimer();
        if (callback != null) {
            if (rewardState == 2) {
                callback.onReward(timerRecord);
            }
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADLoad() {
        ProgressManager.getInstance().dismissProgress();
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD();
        } else {
            if (callback != null) {
                callback.onError(2000005, "视频播放失败~");
            }
        }
    }

    @Override
    public void onADShow() {
        ProgressManager.getInstance().dismissProgress();
        ProgressTimer.getInstance().startTimer();
        if (showPending) {
            if (callback != null) {
                // Cleared before forwarding, so onShow reaches the listener at most once per
                // loader.
                showPending = false;
                callback.onShow();
            }
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onError(AdError adError) {
        ProgressManager.getInstance().dismissProgress();
        ProgressTimer.getInstance().stopTimer();
        if (callback != null) {
            callback.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        rewardState = 2;
    }

    @Override
    public void onVideoComplete() {
        rewardState = 2;
        ProgressTimer.getInstance().stopTimer();
    }


    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, InterstitialListener callback) {
        if (callback == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        this.adConf = adConf;
        this.callback = callback;
        ProgressManager.getInstance().showProgress(activity, "广告加载中...");
        // 创建激励视频广告实例
        rewardVideoAd = new RewardVideoAD(activity, adItem.codeId, this);
        // 加载广告
        rewardVideoAd.loadAD();


        // Reported right after the request starts; success or failure comes later through
        // onADLoad, onADShow or onError.
        callback.onLoaded();
        return true;
    }
}
