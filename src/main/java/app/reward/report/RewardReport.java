/*
 * Builds colon-joined event strings for reward-video loads and completed plays and hands them to
 * the tracker returned by SingletonProvider.
 */
package app.reward.report;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;

import app.tracking.EventTracker;
import app.ui.callback.SingletonProvider;

/**
 * 激励视频的加载和播放上报
 */
public class RewardReport {

    public static void reportLoadSuccess(Context context, CampaignEx campaign, String unitId) {
        // Gives "load_success:<unitId>:<campaignId>"; campaign must not be null, or getId throws.
        SingletonProvider.getInstance().track("load_success:" + unitId + ":" + campaign.getId());
    }

    public static void reportVideoEvent(Context context, String campaignId, String unitId, String placementId) {
        // Field order is unit, placement, campaign, e.g. "play_completed:u1:p1:c9".
        SingletonProvider.getInstance().track("play_completed:" + unitId + ":" + placementId + ":" + campaignId);
    }
}
