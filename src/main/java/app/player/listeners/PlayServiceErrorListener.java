/*
 * Error listener that does nothing and returns false, so MediaPlayer treats the error as unhandled
 * and goes on to call its completion listener.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import com.pelsavo.novel.service.PlayService;

public class PlayServiceErrorListener implements MediaPlayer.OnErrorListener {

    public final PlayService playService;

    public PlayServiceErrorListener(PlayService service) {
        playService = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }
}
