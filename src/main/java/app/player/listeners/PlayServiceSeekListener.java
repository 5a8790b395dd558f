/*
 * Seek completion listener with an empty callback, so a finished seek triggers no action in the
 * service.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import com.pelsavo.novel.service.PlayService;

public class PlayServiceSeekListener implements MediaPlayer.OnSeekCompleteListener {

    public final PlayService playService;

    public PlayServiceSeekListener(PlayService playService_) {
        this.playService = playService_;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }
}
