/*
 * Forwards MediaPlayer's end-of-playback callback to the wrapping player's event listener as
 * onCompletion, dropping the MediaPlayer argument.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerImpl player;
    public PlayerCompletionListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player=mediaPlayerimpl;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        this.player.mPlayerEventListener.onCompletion();
    }
}
