/*
 * Maps player state codes to reward screen behavior. Code 1 unmutes, and -1 reports a load error
 * to the shared callback and finishes the activity. Code 5 signals ready and may show the app
 * view, and 3 starts the countdown. State shared with the activity goes through its static
 * accessors: the first code 3 is acted on only while the video state is 1, and it moves that state
 * to 2, so later 3 events do not restart the countdown. Other codes are only logged.
 */
package app.reward.listeners;

import android.text.TextUtils;

import com.pelsavo.ad.R;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.ad.sm.videoplayer.player.VideoView;

import ad.download.CallbackManager;

import app.base.common.log.Logger;

public class VideoStateListener extends VideoView.StateChangeAdapter{
    public final SmRewardVideoActivity activity;
    public VideoStateListener(SmRewardVideoActivity smRewardVideoActivity) {
        this.activity=smRewardVideoActivity;
    }
    @Override
    public void onPlayerStateChanged(int playState) {
        Logger.debug("videostate===" + playState);
        switch (playState) {
            case 1:
                SmRewardVideoActivity.getVoiceButton(this.activity).setImageResource(R.mipmap.qqj_sdk_ic_advertisement_voice);
                SmRewardVideoActivity.getVideoView(this.activity).setMute(false);
                break;
            case -1:
                if (CallbackManager.getInstance().getCallback() != null) {
                    // Reports error code 2000008 with a fixed load-failure message, then closes
                    // the screen.
                    CallbackManager.getInstance().getCallback().onError(2000008, "视频加载失败~");
                }
                activity.finish();
                break;
            case 5:
                if (CallbackManager.getInstance().getCallback() != null) {
                    CallbackManager.getInstance().getCallback().onReady();
                }
                // The app view is shown only when the ad data carries an app icon;
                // TextUtils.isEmpty treats null as empty too.
                if (!TextUtils.isEmpty(SmRewardVideoActivity.getAdData(this.activity).getApp_icon())) {
                    SmRewardVideoActivity.showComAppView(this.activity);
                }
                break;
            case 3:
                if (SmRewardVideoActivity.getVideoState(this.activity) == 1) {
                    int[] whsize = SmRewardVideoActivity.getVideoView(this.activity).getVideoSize();
                    // Only when the first size entry exceeds the second, e.g. {1280, 720}, is
                    // scale type 0 applied; a null size or {720, 1280} keeps the current scale.
                    if (whsize != null && whsize[0] > whsize[1]) {
                        SmRewardVideoActivity.getVideoView(this.activity).setScreenScaleType(0);
                    }
                    SmRewardVideoActivity.setVideoState(this.activity, 2);
                    SmRewardVideoActivity.getCountdownProgress(this.activity).setVisibility(android.view.View.VISIBLE);
                    SmRewardVideoActivity.getCountdownText(this.activity).setVisibility(android.view.View.VISIBLE);
                    SmRewardVideoActivity.getCountdownProgress(this.activity).setProgressLineWidth(5);
                    // The countdown length is taken from the video's duration.
                    SmRewardVideoActivity.getCountdownProgress(this.activity).setTimeMillis(SmRewardVideoActivity.getVideoView(this.activity).getDuration());
                    SmRewardVideoActivity.getCountdownProgress(this.activity).startCountdown();
                    // The countdown listener gets this object so it can reach the same activity.
                    SmRewardVideoActivity.getCountdownProgress(this.activity).setCountdownListener(1, new CountdownProgressListener(VideoStateListener.this));
                    if (CallbackManager.getInstance().getCallback() != null) {
                        CallbackManager.getInstance().getCallback().onShow();
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayerModeChanged(int percentage) {

    }
}
