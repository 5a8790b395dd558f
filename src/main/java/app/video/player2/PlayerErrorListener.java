/*
 * Turns any MediaPlayer error into a plain onError on the player's event listener, discarding the
 * what and extra codes.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerImpl player;
    public PlayerErrorListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player=mediaPlayerimpl;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.player.mPlayerEventListener.onError();
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }
}
