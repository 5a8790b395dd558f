/*
 * Plays a self-served rewarded video full screen from the SmAdInfoBean passed as the Intent extra
 * bean. initViews wires the mute and close buttons, loads the ad image into the cover, attaches a
 * VideoStateListener and starts playback. Listener classes in other packages drive the views and
 * videoState through the static accessors. Both the back key and the reward depend on the close
 * button being visible. Until then back is ignored, and onDestroy calls the registered callback's
 * onClose only once it shows.
 */
package com.pelsavo.ad.sm.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.videoplayer.player.VideoView;
import com.pelsavo.ad.sm.view.CircleTextProgressbar;
import com.pelsavo.ad.sm.view.SmComAppView;
import com.pelsavo.ad.sm.view.SmPlayFinishView;
import com.sm.lib.base.BaseActivity;

import ad.download.CallbackManager;
import app.image.ImageLoader;
import app.reward.listeners.ComAppClickListener;
import app.reward.listeners.ComAppListener;
import app.reward.listeners.FinishClickListener;
import app.reward.listeners.MuteToggleListener;
import app.reward.listeners.PlayFinishListener;
import app.reward.listeners.VideoStateListener;

/**
 * 自有激励视频：全屏播放广告视频，倒计时结束才可关闭，播完显示结束卡片和应用条；关闭时发放奖励
 */
public class SmRewardVideoActivity extends BaseActivity {
    public FrameLayout rootLayout;
    public VideoView videoView;
    public ImageView voiceButton;
    public ImageView closeButton;
    public CircleTextProgressbar countdownProgress;
    public TextView countdownText;
    /**
     * Set in initData; initViews reads it, so initData must have run first.
     */
    public InnerAdContentApi.SmAdInfoBean adData;
    public SmComAppView comAppView;
    /**
     * 1 尚未开始播放，2 已开始(倒计时中或已结束)
     */
    public int videoState = 1;

    @Override
    public int getLayoutId() {
        return R.layout.qqj_sdk_activity_sm_reward_video;
    }

    @Override
    public void initData() {
        // Cast without a check: the extra must be an SmAdInfoBean or absent, and an absent one
        // makes initViews fail at getAd_img.
        adData = (InnerAdContentApi.SmAdInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.sm_reward_root);
        videoView = findViewById(R.id.sm_reward_video);
        voiceButton = findViewById(R.id.sm_reward_voice);
        closeButton = findViewById(R.id.sm_reward_close);
        countdownProgress = findViewById(R.id.sm_reward_progress);
        countdownText = findViewById(R.id.sm_reward_count);
        voiceButton.setOnClickListener(new MuteToggleListener(this));
        closeButton.setOnClickListener(new FinishClickListener(this));
        ImageLoader.loadImage(this, adData.getAd_img(), (ImageView) VideoView.getCoverView(videoView));
        // Added before start so the listener sees the PREPARING state that start announces.
        videoView.addStateChangeListener(new VideoStateListener(this));
        // setUrl must come before start, because start hands url to the player's data source.
        videoView.setUrl(adData.getVideo_url());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // VideoView pauses only while playing and resumes only while paused, so these pair up
        // without restarting a finished video.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // Swallows back presses until the close button is visible, so the key cannot leave the
        // video early.
        if (closeButton.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped and the player released even when the close button never
        // appeared. Only the reward call depends on it.
        countdownProgress.stopCountdown();
        videoView.release();
        // 只有倒计时走完(关闭按钮已出现)才算看完，发放奖励
        if (closeButton.getVisibility() == View.VISIBLE && CallbackManager.getInstance().getCallback() != null) {
            CallbackManager.getInstance().getCallback().onClose();
        }
    }

    /**
     * 播放结束：结束卡片(重播/下载/关闭)和底部应用条
     */
    public static void showComAppView(SmRewardVideoActivity a) {
        // Guarded by comAppView, so repeated completion events add the views only once.
        if (a.comAppView != null) return;
        SmPlayFinishView finishView = new SmPlayFinishView(a, a.adData);
        finishView.showCloseImage();
        finishView.setOnPlayFinshCallback(new PlayFinishListener(a, finishView));
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT. The finish card is centered and the app bar
        // pinned to the bottom.
        a.rootLayout.addView(finishView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        a.comAppView = new SmComAppView(a, a.adData);
        a.comAppView.setClickListener(new ComAppClickListener(a));
        a.comAppView.setOnDismissListener(new ComAppListener(a, a.comAppView));
        a.rootLayout.addView(a.comAppView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    /**
     * Static accessors for the listener classes that drive this activity from other packages.
     */
    public static FrameLayout getRootLayout(SmRewardVideoActivity a) {
        return a.rootLayout;
    }

    public static VideoView getVideoView(SmRewardVideoActivity a) {
        return a.videoView;
    }

    public static ImageView getVoiceButton(SmRewardVideoActivity a) {
        return a.voiceButton;
    }

    public static ImageView getCloseButton(SmRewardVideoActivity a) {
        return a.closeButton;
    }

    public static CircleTextProgressbar getCountdownProgress(SmRewardVideoActivity a) {
        return a.countdownProgress;
    }

    public static TextView getCountdownText(SmRewardVideoActivity a) {
        return a.countdownText;
    }

    public static InnerAdContentApi.SmAdInfoBean getAdData(SmRewardVideoActivity a) {
        return a.adData;
    }

    public static int getVideoState(SmRewardVideoActivity a) {
        return a.videoState;
    }

    /**
     * Returns the value it wrote.
     */
    public static int setVideoState(SmRewardVideoActivity a, int state) {
        a.videoState = state;
        return state;
    }
}
