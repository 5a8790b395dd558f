/*
 * Abstract player core. Subclasses wrap a media engine behind data source, surface, prepare,
 * playback, seek, speed and volume methods, and report engine events through one
 * PlayerEventListener field.
 */
package app.video.player2;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.util.Map;

/**
 * 播放器内核的抽象，事件经 mPlayerEventListener 交给 VideoView
 */
public abstract class AbstractPlayer {

    /**
     * PlayerVideoSizeListener calls this without a null check, so it must be set before video size
     * events arrive.
     */
    public PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.mPlayerEventListener = listener;
    }

    public abstract void initPlayer();

    /**
     * Two data source forms: a path with request headers, or an asset file descriptor.
     */
    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void setSurface(Surface surface);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setLooping(boolean isLooping);

    public abstract void setVolume(float v1, float v2);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getTcpSpeed();

    /**
     * Engine events that subclasses report back to the owner.
     */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
