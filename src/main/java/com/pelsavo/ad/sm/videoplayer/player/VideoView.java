/*
 * Plays one ad video on a TextureView, with a cover image, a centered play/pause button and a
 * bottom progress bar, using a player from DefaultPlayerFactory. The first start creates and
 * configures the player and prepares it asynchronously. onPrepared then moves through PREPARED to
 * PLAYING and starts a 500 ms progress timer, which onCompletion and onError stop. Every state
 * change is pushed synchronously to each StateChangeAdapter, and percentages reach only
 * StateListener subclasses through progressListener. The surface comes from SurfaceListener and
 * can arrive before or after the player, so both paths attach it.
 */
package com.pelsavo.ad.sm.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.video.controller.PlayerControl;
import app.video.player2.AbstractPlayer;
import app.video.player2.AudioFocusHelper;
import app.video.player2.DefaultPlayerFactory;
import app.video.player2.PlayPauseClickListener;
import app.video.player2.PlayerFactory;
import app.video.player2.ProgressTimerTask;

/**
 * 广告视频播放控件：封面、播放/暂停按钮、底部进度条，播放状态通知给监听者
 */
public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener, PlayerControl {
    /**
     * playState values; listeners receive these numbers through onPlayerStateChanged.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Used by start only when no player exists, that is on the first start or after release.
     */
    public PlayerFactory<?> playerFactory = DefaultPlayerFactory.create();
    public AbstractPlayer mediaPlayer;
    public String url;
    /**
     * Decides which calls act: start resumes only from PREPARED or PAUSED, and pause acts only in
     * PLAYING.
     */
    public int playState = STATE_IDLE;
    /**
     * Applied when the player is created, so muting before start carries over.
     */
    public boolean mute;
    /**
     * {0, 0} until onVideoSizeChanged; fitTexture skips scaling while the width is 0.
     */
    public int[] videoSize = {0, 0};
    public int screenScaleType;
    /**
     * Replaced on each new texture and set to null when the texture is destroyed.
     */
    public Surface surface;
    public TextureView textureView;
    public ImageView coverView;
    public PlayButton playButton;
    public ProgressBar progressBar;
    /**
     * 1 未开始播放(显示封面)，2 已开始
     */
    public int startState = 1;
    /**
     * 播放按钮再次点击时：1 继续播放，2 重新播放(已播完)
     */
    public int restartMode = 1;
    public AudioFocusHelper audioFocusHelper;
    public Timer progressTimer;
    /**
     * Both notify loops iterate over a copy, so a listener can add listeners during a callback
     * without a ConcurrentModificationException.
     */
    public final List<StateChangeAdapter> listeners = new ArrayList<>();
    public final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(int percent) {
            for (StateChangeAdapter l : new ArrayList<>(listeners)) {
                if (l instanceof StateListener) ((StateListener) l).onProgressChanged(percent);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        // Children stack in add order: texture, the cover above it, the button, then a 6 px bar at
        // the bottom.
        addView(textureView, new LayoutParams(-1, -1, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(-1, -1));
        playButton = new PlayButton(context);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        addView(playButton, new LayoutParams(-2, -2, Gravity.CENTER));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Max 100 matches the percent scale; onCompletion sets it to 100.
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(-1, 6, Gravity.BOTTOM));
        audioFocusHelper = new AudioFocusHelper(this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addStateChangeListener(StateChangeAdapter listener) {
        listeners.add(listener);
    }

    public Activity getActivity() {
        // Null when the view was inflated with a non-Activity context.
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    public final void setPlayState(int state) {
        playState = state;
        for (StateChangeAdapter l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(state);
        }
    }

    @Override
    public void start() {
        // First call: the player is built, volume follows mute, and the surface is attached only
        // if the texture already exists. Otherwise SurfaceListener attaches it later.
        if (mediaPlayer == null) {
            mediaPlayer = playerFactory.createPlayer(getContext());
            mediaPlayer.setPlayerEventListener(this);
            mediaPlayer.initPlayer();
            mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
            if (surface != null) mediaPlayer.setSurface(surface);
            startState = 2;
            coverView.setVisibility(GONE);
            playButton.setState(3);
            // PREPARING is announced before setDataSource and prepareAsync, so listeners get it
            // before any player callback.
            setPlayState(STATE_PREPARING);
            mediaPlayer.setDataSource(url, null);
            mediaPlayer.prepareAsync();
        } else if (playState == STATE_PREPARED || playState == STATE_PAUSED) {
            mediaPlayer.start();
            playButton.setState(3);
            setPlayState(STATE_PLAYING);
        }
        audioFocusHelper.requestFocus();
    }

    @Override
    public void pause() {
        // Acts only while playing; focus given up here is requested again by start.
        if (mediaPlayer != null && playState == STATE_PLAYING) {
            mediaPlayer.pause();
            playButton.setState(2);
            setPlayState(STATE_PAUSED);
            audioFocusHelper.abandonFocus();
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            start();
        }
    }

    public void replay(boolean resetPosition) {
        // Without a player this is a plain first start. Otherwise, true seeks to 0 before playing
        // and false continues from the current position. restartMode goes back to 1 and the
        // progress timer restarts.
        if (mediaPlayer == null) {
            start();
            return;
        }
        if (resetPosition) mediaPlayer.seekTo(0);
        mediaPlayer.start();
        restartMode = 1;
        playButton.setState(3);
        setPlayState(STATE_PLAYING);
        startProgressTimer();
    }

    public void release() {
        stopProgressTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioFocusHelper.abandonFocus();
        // Set directly, without notifying listeners. The next start builds a new player.
        playState = STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && playState == STATE_PLAYING;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        // Without a player only the flag changes, and start applies it later.
        this.mute = mute;
        setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setVolume(float v1, float v2) {
        if (mediaPlayer != null) mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public float getSpeed() {
        // 1 when no player exists.
        return mediaPlayer == null ? 1f : mediaPlayer.getSpeed();
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) mediaPlayer.seekTo(position);
    }

    @Override
    public boolean isFullScreen() {
        // Full screen is not supported: this returns false, and the start and stop calls below do
        // nothing.
        return false;
    }

    @Override
    public void startFullScreen() {
    }

    @Override
    public void stopFullScreen() {
    }

    public int[] getVideoSize() {
        return videoSize;
    }

    /**
     * 0 等比缩放完整显示，其他值铺满
     */
    public void setScreenScaleType(int type) {
        screenScaleType = type;
        fitTexture();
    }

    /**
     * Type 0 fits the whole video inside the view at its aspect ratio. Example: a 1080x1920 view
     * and a 1280x720 video give scale min(0.84375, 2.667) = 0.84375, so the texture is 1080x607,
     * centered.
     */
    public final void fitTexture() {
        if (screenScaleType != 0) {
            textureView.setLayoutParams(new LayoutParams(-1, -1, Gravity.CENTER));
            return;
        }
        // Skipped until both the video size is known and the view has been laid out.
        if (videoSize[0] == 0 || getWidth() == 0) return;
        float scale = Math.min(getWidth() / (float) videoSize[0], getHeight() / (float) videoSize[1]);
        textureView.setLayoutParams(new LayoutParams((int) (videoSize[0] * scale), (int) (videoSize[1] * scale), Gravity.CENTER));
    }

    public final void startProgressTimer() {
        // Stops any running timer first, so at most one runs. ProgressTimerTask then ticks every
        // 500 ms on the Timer's own thread, not the UI thread.
        stopProgressTimer();
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressTimerTask(this), 0, 500);
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            // A cancelled Timer cannot be reused, which is why startProgressTimer makes a new one.
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onPrepared() {
        // Listeners get PREPARED and then PLAYING in the same call.
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
        startProgressTimer();
    }

    @Override
    public void onCompletion() {
        stopProgressTimer();
        // Set after the timer stops, so the bar ends full whatever the last tick showed.
        // restartMode 2 makes the next button press replay.
        progressBar.setProgress(100);
        restartMode = 2;
        playButton.setState(2);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        // Only the timer stops; the player stays allocated until release.
        stopProgressTimer();
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // A new array each time, so an array taken earlier from getVideoSize keeps the old values.
        videoSize = new int[]{width, height};
        fitTexture();
    }

    /**
     * Static accessors for listener and task classes outside this package; setStartState returns
     * the value it wrote.
     */
    public static PlayButton getPlayButton(VideoView v) {
        return v.playButton;
    }

    public static int getStartState(VideoView v) {
        return v.startState;
    }

    public static int setStartState(VideoView v, int state) {
        v.startState = state;
        return state;
    }

    public static int getRestartMode(VideoView v) {
        return v.restartMode;
    }

    public static View getCoverView(VideoView v) {
        return v.coverView;
    }

    public static ProgressBar getProgressBar(VideoView v) {
        return v.progressBar;
    }

    public static ProgressListener getProgressListener(VideoView v) {
        return v.progressListener;
    }

    public class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
            // A new texture replaces the old surface after releasing it, and is handed to any
            // existing player.
            if (surface != null) surface.release();
            surface = new Surface(st);
            if (mediaPlayer != null) mediaPlayer.setSurface(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture st) {
        }
    }

    /**
     * 播放/暂停按钮：状态 2 显示播放图标，3 显示暂停图标
     */
    public static class PlayButton extends ImageView {
        public int state;

        public PlayButton(Context context) {
            super(context);
            // Starts with the play icon.
            setState(2);
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
            setImageResource(state == 3 ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }

        public void toggleState() {
            // Flips between 2 and 3; any other value becomes 3.
            setState(state == 3 ? 2 : 3);
        }
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * 播放状态(onPlayerStateChanged)和屏幕模式(onPlayerModeChanged)
     */
    public abstract static class StateChangeAdapter {
        /**
         * Both methods are no-ops so subclasses override only what they need. VideoView itself
         * calls only onPlayerStateChanged.
         */
        public void onPlayerStateChanged(int playState) {
        }

        public void onPlayerModeChanged(int mode) {
        }
    }

    /**
     * 播放状态和播放进度(百分比)
     */
    public abstract static class StateListener extends StateChangeAdapter {
        public abstract void onPlayStateChanged(int playState);

        public abstract void onProgressChanged(int progress);

        /**
         * Routes every state change to onPlayStateChanged. Progress arrives separately through
         * progressListener.
         */
        @Override
        public void onPlayerStateChanged(int playState) {
            onPlayStateChanged(playState);
        }
    }
}
