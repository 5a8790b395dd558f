/*
 * Empty default methods let implementers handle only the reward video events they need.
 */
package app.video.listener;

/**
 * 激励视频的播放事件，默认不处理
 */
public interface VideoEventListener {
    default void onPlaying(String campaignId) {
    }

    default void onPlayCompleted(String campaignId) {
    }

    default void onCampaignClosed(String campaignId) {
    }
}
