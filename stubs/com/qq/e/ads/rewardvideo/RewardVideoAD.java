// Stand-in for GDT's RewardVideoAD (com.qq.e.ads.rewardvideo): loadAD answers onADLoad and onVideoCached;
// showAD plays a 3 s timed placeholder video and calls onADShow, onADExpose, onADClick (on a tap),
// onReward and onVideoComplete once watched to the end, then onADClose on "关闭".
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.StandInAd;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    final Context context;
    final String posId;
    final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        StandInAd.playVideo((Activity) context, "激励视频广告", new StandInAd.VideoEvents() {
            public void shown() {
                listener.onADShow();
                listener.onADExpose();
            }

            public void clicked() {
                listener.onADClick();
            }

            public void completed() {
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", posId + "-" + System.currentTimeMillis());
                listener.onReward(reward);
                listener.onVideoComplete();
            }

            public void closed() {
                listener.onADClose();
            }
        });
    }
}
