/*
 * Video feed ad view. The constructor inflates the layout, sizes the player, loads the cover
 * image, sets the video URL and wires the state, click and close handlers. It also adds an app bar
 * when the ad has an icon. onAttachedToWindow may start playback, the first visible change reports
 * a show, and showPlayFinish lays a finish card over everything; release frees the player.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.videoplayer.player.VideoView;

import ad.download.DimensionUtil;
import ad.listener.NativeListener;
import app.ad.sm.widget.ComAppCloseCallback;
import app.ad.sm.widget.NativeVideoClickListener;
import app.ad.sm.widget.NativeVideoPlayerListener;
import app.ad.sm.widget.PlayFinishCallback;
import app.image.ImageLoader;

/**
 * 视频信息流广告(模板 6-8)：静音自动播放，底部应用条，播完显示结束卡片
 */
public class SmNativeVideoView extends BaseSmNativeView {
    public Context context;
    public InnerAdContentApi.SmAdInfoBean adInfo;
    public QqjAdConf adConf;
    public NativeListener adListener;
    public VideoView videoPlayer;
    /**
     * True means the show is not yet reported; it is cleared on the first report, so onShow fires
     * at most once per view.
     */
    public boolean showReported = true;

    public SmNativeVideoView(Context context, InnerAdContentApi.SmAdInfoBean adInfo, QqjAdConf adConf, NativeListener adListener) {
        super(context);
        this.context = context;
        this.adInfo = adInfo;
        this.adConf = adConf;
        this.adListener = adListener;
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_native_video_layout, this);
        videoPlayer = findViewById(R.id.sm_native_video_player);
        // The configured width is in dp, and the height follows 16:9 with integer math: 320dp at
        // density 2 gives 640px wide and 640 * 9 / 16 = 360px high. A width of 0 or less keeps the
        // layout's size.
        if (adConf.getWidth() > 0) {
            int width = DimensionUtil.dpToPx(context, adConf.getWidth());
            videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(width, width * 9 / 16));
        }
        ImageLoader.loadImage(context, adInfo.getAd_img(), (ImageView) VideoView.getCoverView(videoPlayer));
        videoPlayer.setUrl(adInfo.getVideo_url());
        videoPlayer.addStateChangeListener(new NativeVideoPlayerListener(this));
        videoPlayer.setOnClickListener(new NativeVideoClickListener(this));
        findViewById(R.id.sm_native_video_close).setOnClickListener(v -> closeAd(adListener));
        // The app bar is added only when the ad has an icon URL. It spans the full width at the
        // bottom and is added after the inflated layout, so it draws on top.
        if (!TextUtils.isEmpty(adInfo.getApp_icon())) {
            SmComAppView comAppView = new SmComAppView(context, adInfo);
            comAppView.setClickListener(adListener);
            comAppView.setCloseCallback(new ComAppCloseCallback(this, comAppView));
            addView(comAppView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback starts on attach only when the player's start state reads 1.
        if (VideoView.getStartState(videoPlayer) == 1) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes of ancestors also arrive here; with a null adListener nothing is
        // reported and the flag stays set.
        if (visibility == VISIBLE && adListener != null && showReported) {
            showReported = false;
            adListener.onShow();
        }
    }

    @Override
    public void release() {
        videoPlayer.release();
    }

    public static NativeListener getClickListener(SmNativeVideoView v) {
        return v.adListener;
    }

    public static InnerAdContentApi.SmAdInfoBean getAdInfo(SmNativeVideoView v) {
        return v.adInfo;
    }

    public static Context getContext(SmNativeVideoView v) {
        return v.context;
    }

    public static VideoView getVideoPlayer(SmNativeVideoView v) {
        return v.videoPlayer;
    }

    /**
     * 播放结束：盖上结束卡片(重播/下载)
     */
    public static void showPlayFinish(SmNativeVideoView v) {
        SmPlayFinishView finishView = new SmPlayFinishView(v.context, v.adInfo);
        finishView.layoutViews();
        finishView.setOnPlayFinshCallback(new PlayFinishCallback(v, finishView));
        // Added last and sized to MATCH_PARENT, the card covers both the player and the app bar.
        v.addView(finishView, new FrameLayout.LayoutParams(-1, -1));
    }
}
