/*
 * Creates one MediaPlayer per play call and prepares it asynchronously under a buffer timeout. The
 * prepare callback seeks to the saved position, and seek completion goes to PlaybackStartListener.
 * State sits in public flags that the static accessors read and set. Listener callbacks are posted
 * through handler to listener, then innerListener, each only if non-null.
 */
package app.video.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Timer;

/**
 * 信息流视频播放：准备好后跳到上次进度开始播放，缓冲超时通知监听者；事件在主线程发给监听者
 */
public class VideoPlayer {
    /**
     * Delay in milliseconds, as Timer.schedule takes it, before BufferTimeoutTask runs.
     */
    public static final long BUFFER_TIMEOUT = 10_000L;

    public MediaPlayer mediaPlayer;
    public PlayerListener listener;
    public PlayerListener innerListener;
    public View coverView;
    public View loadingView;
    public final Handler handler = new PlayerHandler(this, Looper.getMainLooper());
    public Timer bufferTimer;
    /**
     * Set by markPrepared; seekTo is ignored until it is true.
     */
    public boolean hasPrepared;
    public boolean isBuffering;
    /**
     * True from the prepared callback's seek until markPrepared clears it.
     */
    public boolean prepareSeekPending;
    public boolean playStarted;
    /**
     * Value passed to onPlayStarted, set through setDuration.
     */
    public int duration;
    public int currentPosition;

    /**
     * Supplies the views and inner listener that the posted tasks and callbacks use.
     */
    public void init(View coverView, View loadingView, PlayerListener innerListener) {
        this.coverView = coverView;
        this.loadingView = loadingView;
        this.innerListener = innerListener;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(String url, int position) {
        // Saved before preparing so the prepared callback seeks here; MediaPlayer.seekTo takes
        // milliseconds, so 30000 resumes at 30 s.
        currentPosition = position;
        hasPrepared = false;
        handler.post(new ShowViewTask(this));
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepareSeekPending = true;
                mp.seekTo(currentPosition);
            });
            mediaPlayer.setOnSeekCompleteListener(new PlaybackStartListener(this));
            mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> handler.post(new SetSizeTask(this, w, h)));
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                // Any other info code clears the flag, not only buffering end. Returning false
                // leaves the info unhandled.
                isBuffering = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
                return false;
            });
            // The data source must be set before prepareAsync, as MediaPlayer's state order
            // requires.
            mediaPlayer.setDataSource(url);
            handler.post(new SetDataSourceTask(this, url));
            bufferTimer = new Timer();
            // The timeout is scheduled before prepareAsync, so it covers the whole prepare.
            bufferTimer.schedule(new BufferTimeoutTask(this, url), BUFFER_TIMEOUT);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any exception during setup, such as from setDataSource, is reported the same way as
            // a timeout.
            onBufferTimeout(this, url);
        }
    }

    public void seekTo(int position) {
        // Seeks requested before prepare finishes are dropped, not queued.
        if (mediaPlayer == null || !hasPrepared) return;
        // Replaces the listener installed in play, so later seek completions no longer reach
        // PlaybackStartListener.
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this, position));
        mediaPlayer.seekTo(position);
        currentPosition = position;
        handler.post(new SetPositionTask(this, position));
    }

    public void setSource(String source) {
        handler.post(new SetSourceTask(this, source));
    }

    public void setTag(String tag) {
        handler.post(new SetTagTask(this, tag));
    }

    public void onAction() {
        handler.post(new PlayerActionTask(this));
    }

    public void release() {
        // The timeout is cancelled first so it cannot fire for a released player.
        cancelBufferTimeout(this);
        if (mediaPlayer != null) {
            // Release runs on a new thread, so the caller does not wait for it.
            new Thread(new ReleasePlayerTask(this)).start();
        }
        handler.post(new ReleaseBufferTask(this));
    }

    public static MediaPlayer getMediaPlayer(VideoPlayer p) {
        return p.mediaPlayer;
    }

    public static void clearMediaPlayer(VideoPlayer p) {
        p.mediaPlayer = null;
    }

    public static PlayerListener getListener(VideoPlayer p) {
        return p.listener;
    }

    public static PlayerListener getInnerListener(VideoPlayer p) {
        return p.innerListener;
    }

    public static View getCoverView(VideoPlayer p) {
        return p.coverView;
    }

    public static View getLoadingView(VideoPlayer p) {
        return p.loadingView;
    }

    public static boolean hasPrepared(VideoPlayer p) {
        return p.hasPrepared;
    }

    public static boolean isBuffering(VideoPlayer p) {
        return p.isBuffering;
    }

    public static boolean isPrepareSeekPending(VideoPlayer p) {
        return p.prepareSeekPending;
    }

    public static boolean hasPlayStarted(VideoPlayer p) {
        return p.playStarted;
    }

    public static int getCurrentPosition(VideoPlayer p) {
        return p.currentPosition;
    }

    public static void setDuration(VideoPlayer p, int seconds) {
        p.duration = seconds;
    }

    /**
     * Clears the pending flag that the prepared callback set.
     */
    public static void markPrepared(VideoPlayer p) {
        p.hasPrepared = true;
        p.prepareSeekPending = false;
    }

    public static void cancelBufferTimeout(VideoPlayer p) {
        // Timer.cancel drops the scheduled task, and nulling the field makes repeat calls no-ops.
        if (p.bufferTimer != null) {
            p.bufferTimer.cancel();
            p.bufferTimer = null;
        }
    }

    public static void hideLoading(VideoPlayer p) {
        p.handler.post(new HideViewsTask(p));
    }

    public static void notifyPlaying(VideoPlayer p) {
        // Reporting playing also means buffering has ended.
        p.isBuffering = false;
        p.handler.post(() -> {
            if (p.listener != null) p.listener.onPlaying();
            if (p.innerListener != null) p.innerListener.onPlaying();
        });
    }

    public static void notifyPlayStarted(VideoPlayer p) {
        p.playStarted = true;
        p.handler.post(() -> {
            if (p.listener != null) p.listener.onPlayStarted(p.duration);
            if (p.innerListener != null) p.innerListener.onPlayStarted(p.duration);
        });
    }

    public static void notifyPrepared(VideoPlayer p) {
        p.handler.post(() -> {
            if (p.listener != null) p.listener.onPrepared();
            if (p.innerListener != null) p.innerListener.onPrepared();
        });
    }

    public static void onBufferTimeout(VideoPlayer p, String url) {
        // Cancels the timer so a setup failure is not followed by the scheduled timeout as well.
        cancelBufferTimeout(p);
        p.handler.post(() -> {
            if (p.listener != null) p.listener.onBufferTimeout(url);
            if (p.innerListener != null) p.innerListener.onBufferTimeout(url);
        });
    }

    /**
     * Callbacks that both listener and innerListener receive, always via handler.
     */
    public interface PlayerListener {
        void onDataSourceSet(String url);

        void onPrepared();

        void onPlayStarted(int durationSeconds);

        void onPlaying();

        void onPositionChanged(int position);

        void onVideoSizeChanged(int width, int height);

        void onBufferTimeout(String url);

        void onBufferReleased();

        void onSourceSet(String source);

        void onTagSet(String tag);

        void onPlayerAction();
    }
}
