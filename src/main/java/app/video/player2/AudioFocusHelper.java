/*
 * Requests and abandons audio focus for a video view and reacts to focus changes. Losses pause
 * playback, and ducking lowers the volume. A regained focus resumes playback that was paused by a
 * loss or was waiting on a refused request. System callbacks are recorded in focusState and posted
 * to a main-looper handler as AudioFocusTask, which calls back into applyFocusChange. The view is
 * held weakly, and changes are ignored once it is gone.
 */
package app.video.player2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.pelsavo.ad.sm.videoplayer.player.VideoView;

import java.lang.ref.WeakReference;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public WeakReference<VideoView> viewRef;
    public AudioManager mAudioManager;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when a focus request is refused, so the next gain starts playback; cleared by
     * abandonFocus or by the gain that consumes it.
     */
    public boolean focusPending = false;
    /**
     * Set only when a loss pauses a playing view, so a later gain resumes only the playback this
     * helper paused.
     */
    public boolean pausedByFocusLoss = false;

    //last reported focus state, 0 until focus is granted or changes
    public int focusState = 0;

    public AudioFocusHelper(@NonNull VideoView player) {
        viewRef =new WeakReference<>(player);
        Context context = player.getContext();
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求音频焦点
     */
    public void requestFocus() {
        // Returns early when focus is already held (state 1, the value of AUDIOFOCUS_GAIN) or no
        // audio service was found.
        if (1==focusState||mAudioManager == null) return;

        int status = mAudioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == status) {
            focusState=1;
        } else {
            // A refused request is not retried here; it only marks playback to start once a gain
            // arrives.
            focusPending = true;
        }
    }

    /**
     * 释放音频焦点
     */
    public void abandonFocus() {
        if (mAudioManager == null) return;
        focusPending = false;
        // Resetting to 0 lets the next requestFocus ask again.
        focusState = 0;
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Repeated reports of the same change are dropped; the new state is recorded right after
        // the task is posted to the main looper.
        if (focusState == focusChange) return;
        mHandler.post(new AudioFocusTask(this, focusChange));
        this.focusState = focusChange;
    }

    public final void applyFocusChange(int focusChange) {
        VideoView videoView =viewRef.get();
        if (videoView == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS://焦点完全丢失
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://暂时丢失焦点
                if (videoView.isPlaying()) {
                    pausedByFocusLoss = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN://获得焦点
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT://短暂性获得焦点
                if (focusPending || pausedByFocusLoss) {
                    videoView.start();
                    focusPending = false;
                    pausedByFocusLoss = false;
                }
                // Volume returns to full after any gain unless muted, undoing a duck to 0.1.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://短暂性丢失焦点并降低音量
                // Ducking to 0.1 on both channels happens only while playing and not muted.
                if (videoView.isPlaying() && !videoView.isMute()) {
                    videoView.setVolume(0.1f, 0.1f);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point that AudioFocusTask uses to reach applyFocusChange.
     */
    public static void dispatchFocusChange(AudioFocusHelper audioFocusHelper, int focusChange) {
        audioFocusHelper.applyFocusChange(focusChange);
    }
}
