/*
 * Info listener that ignores every info event and returns false, reporting each one as not
 * handled.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import com.pelsavo.novel.service.PlayService;

public class PlayServiceInfoListener implements MediaPlayer.OnInfoListener {

    public final PlayService playService;

    public PlayServiceInfoListener(PlayService service) {
        playService = service;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }
}
