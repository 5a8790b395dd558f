/*
 * Stores each buffering percentage from MediaPlayer in the wrapping MediaPlayerImpl, where
 * getBufferedPercentage later returns it; nothing else is notified.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final MediaPlayerImpl player;
    public PlayerBufferingListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player=mediaPlayerimpl;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        MediaPlayerImpl.setBufferedPercentage(this.player,percent);
    }
}
