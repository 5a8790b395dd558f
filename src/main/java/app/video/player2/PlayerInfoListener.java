/*
 * Forwards MediaPlayer info events to the player's event listener. Code 3
 * (MEDIA_INFO_VIDEO_RENDERING_START) is passed only once per preparation, using the isPreparing
 * flag that prepareAsync sets and this listener clears.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final MediaPlayerImpl player;
    public PlayerInfoListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player=mediaPlayerimpl;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == 3) {
            if (MediaPlayerImpl.isPreparing(this.player)) {
                this.player.mPlayerEventListener.onInfo(what, extra);
                MediaPlayerImpl.setPreparing(this.player,false);
            }
        } else {
            this.player.mPlayerEventListener.onInfo(what, extra);
        }
        // Returning true reports every info event as handled.
        return true;
    }
}
