/*
 * Owns one MediaSession, which is made active as soon as it is built, and pushes the service's
 * state into it on each updatePlaybackState call. release deactivates and frees the session, and
 * the object must not be used after that.
 */
package playback;

import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.pelsavo.novel.service.PlayService;

/**
 * 听书的 MediaSession：向系统（锁屏、蓝牙）报告播放状态与书名章节
 */
public class PlaybackSessionManager {
    public final PlayService service;
    public final MediaSession mediaSession;

    public PlaybackSessionManager(PlayService service) {
        this.service = service;
        mediaSession = new MediaSession(service, "PlayService");
        mediaSession.setActive(true);
    }

    public void updatePlaybackState() {
        // The checks run in order, so playing wins over paused and paused wins over preparing. A
        // service in none of these states reports stopped.
        int state = service.isPlaying() ? PlaybackState.STATE_PLAYING
                : service.isPaused() ? PlaybackState.STATE_PAUSED
                : service.isPreparing() ? PlaybackState.STATE_BUFFERING : PlaybackState.STATE_STOPPED;
        // The position is read at call time with speed 1, so the system moves it forward from this
        // point until the next update.
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
                        | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SEEK_TO)
                .setState(state, service.getCurrentPosition(), 1f)
                .build());
        // Metadata is replaced only when both the book and the current audio exist; otherwise the
        // last metadata set stays.
        if (service.getCollBook3() != null && PlayService.currentAudioOf(service) != null) {
            mediaSession.setMetadata(new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_ALBUM, service.getCollBook3().getName())
                    .putString(MediaMetadata.METADATA_KEY_TITLE, PlayService.currentAudioOf(service).getTitle())
                    .build());
        }
    }

    public void release() {
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
