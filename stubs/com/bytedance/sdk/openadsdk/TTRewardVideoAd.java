// Stand-in for Pangle's TTRewardVideoAd (com.bytedance.sdk.openadsdk): shows a 3 s timed placeholder video
// and calls, as the SDK documents: onAdShow, onAdVideoBarClick (on a tap), onVideoComplete,
// onRewardVerify(true) once watched to the end, then onAdClose on "关闭".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTRewardVideoAd {
    final Map<String, Object> extra = StandInAd.extra();
    RewardAdInteractionListener listener;

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        StandInAd.playVideo(activity, "激励视频广告", new StandInAd.VideoEvents() {
            public void shown() {
                if (listener != null) listener.onAdShow();
            }

            public void clicked() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            public void completed() {
                if (listener == null) return;
                listener.onVideoComplete();
                // The reward is fixed here (verified, amount 1, no error), whereas Pangle reports
                // the reward set for the ad slot and the result of its verification.
                listener.onRewardVerify(true, 1, "奖励", 0, "");
            }

            public void closed() {
                if (listener != null) listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
