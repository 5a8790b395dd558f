/*
 * Pauses the play service on any focus change other than a gain, but only while it is playing, and
 * remembers that the loss caused the pause. On a later gain it restarts playback only if that flag
 * is set and the service is still paused. It clears the flag on every gain.
 */
package playback;

import android.content.Context;
import android.media.AudioManager;

import com.pelsavo.novel.service.PlayService;

/**
 * 听书的音频焦点：失去焦点时暂停，因此暂停的在重新获得焦点后继续
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final PlayService service;
    public final AudioManager audioManager;
    public boolean pausedByLoss = false;

    public AudioFocusHelper(PlayService service) {
        this.service = service;
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        // Only an immediate grant returns true; any other result of the request gives false.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // A pause made by the user leaves pausedByLoss false, so regaining focus does not
            // resume that playback.
            if (pausedByLoss && service.isPaused()) {
                service.start();
            }
            pausedByLoss = false;
        } else if (service.isPlaying()) {
            pausedByLoss = true;
            service.pause();
        }
    }
}
