/*
 * On every buffering update it calls PlayService.listenerOf with the held service; the player and
 * percent arguments are ignored.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import com.pelsavo.novel.service.PlayService;

public class PlayServiceBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final PlayService playService;

    public PlayServiceBufferingListener(PlayService playService_) {
        this.playService = playService_;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        PlayService.listenerOf(playService);
    }
}
