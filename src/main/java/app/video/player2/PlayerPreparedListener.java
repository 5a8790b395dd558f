/*
 * When MediaPlayer finishes preparing, notifies the event listener first and then starts playback,
 * so playback begins on its own after every preparation.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerImpl player;
    public PlayerPreparedListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player=mediaPlayerimpl;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.player.mPlayerEventListener.onPrepared();
        this.player.start();
    }
}
