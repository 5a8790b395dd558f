/*
 * Adapts Android's MediaPlayer to the AbstractPlayer interface. initPlayer must run first: it
 * creates the MediaPlayer and attaches six listener objects built with this instance. Those
 * listeners forward completion, error, info and prepare events to mPlayerEventListener and store
 * buffering updates in bufferedPercent. Several calls catch exceptions and report them as onError
 * instead of throwing. Release detaches the listeners and frees the native player on a separate
 * thread.
 */
package app.video.player2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.util.Map;

public class MediaPlayerImpl extends AbstractPlayer {

    /**
     * Application context from the constructor, used to resolve URI data sources.
     */
    public Context mAppContext;
    public MediaPlayer mediaPlayer;

    /**
     * True from prepareAsync until the first info code 3 arrives; PlayerInfoListener uses it to
     * forward that code once per preparation.
     */
    public boolean isPreparing;
    /**
     * Last percentage from the buffering listener; 0 until the first update.
     */
    public int bufferedPercent;

    public MediaPlayer.OnErrorListener errorListener=new PlayerErrorListener(this);
    public MediaPlayer.OnCompletionListener completionListener =new PlayerCompletionListener(this);
    public MediaPlayer.OnInfoListener infoListener=new PlayerInfoListener(this);
    public MediaPlayer.OnBufferingUpdateListener bufferingListener=new PlayerBufferingListener(this);
    //监听准备监听器
    public MediaPlayer.OnPreparedListener preparedListener =new PlayerPreparedListener(this);
    //监听长宽变化大小
    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener=new PlayerVideoSizeListener(this);

    public MediaPlayerImpl(Context context) {
        this.mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // setupPlayer is empty here, so a subclass override runs before the stream type and
        // listeners are set.
        setupPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this.errorListener);
        mediaPlayer.setOnCompletionListener(this.completionListener);
        mediaPlayer.setOnInfoListener(this.infoListener);
        mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
        mediaPlayer.setOnPreparedListener(this.preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
    }

    public void setupPlayer() {

    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // Headers pass through with the parsed URI; any exception from setDataSource becomes
            // onError instead of propagating.
            mediaPlayer.setDataSource(mAppContext, Uri.parse(path), headers);
        } catch (Exception e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            isPreparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        // Unlike start or pause, reset catches nothing. It clears surface and display and restores
        // volume 1.0, so a duck from earlier playback does not carry over.
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1.0f, 1.0f);

    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // Narrowed to int milliseconds because MediaPlayer.seekTo takes an int; positions
            // above Integer.MAX_VALUE wrap.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // Listeners are cleared first so the MediaPlayer has none to call during release; the
        // blocking native release then runs on ReleasePlayerThread, off the caller's thread.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        new ReleasePlayerThread(this).start();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setSpeed(float speed) {
        // Speed control needs API 23 (M); on older versions this call does nothing, and getSpeed
        // reports 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                this.mPlayerEventListener.onError();
            }
        }
    }

    @Override
    public float getSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                // On failure, the error is reported and a default speed of 1 is returned instead
                // of throwing.
                this.mPlayerEventListener.onError();
                return 1f;
            }
        }
        return 1f;
    }

    @Override
    public long getTcpSpeed() {
        // Network speed is not measured by this player and is always reported as 0.
        return 0;
    }

    /**
     * Static accessors let the listener classes read and change isPreparing and bufferedPercent;
     * each setter returns the value it stored.
     */
    public static boolean isPreparing(MediaPlayerImpl MediaPlayerImpl) {
        return MediaPlayerImpl.isPreparing;
    }

    public static boolean setPreparing(MediaPlayerImpl MediaPlayerImpl, boolean isPreparing) {
        MediaPlayerImpl.isPreparing = isPreparing;
        return isPreparing;
    }

    public static int setBufferedPercentage(MediaPlayerImpl mediaPlayerImpl, int bufferedPercent) {
        mediaPlayerImpl.bufferedPercent = bufferedPercent;
        return bufferedPercent;
    }
}
