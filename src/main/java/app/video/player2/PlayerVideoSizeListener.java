/*
 * Forwards MediaPlayer video size changes to the owning player's event listener. Sizes with zero
 * width or height, which MediaPlayer reports while the size is unknown, are skipped.
 */
package app.video.player2;

import android.media.MediaPlayer;

public class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MediaPlayerImpl player;

    public PlayerVideoSizeListener(MediaPlayerImpl mediaPlayerimpl) {
        this.player = mediaPlayerimpl;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width != 0 && height != 0) {
            this.player.mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
