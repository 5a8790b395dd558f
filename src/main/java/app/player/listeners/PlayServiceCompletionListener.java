/*
 * When a track finishes, reads the stored "listentime" value. Any value except -2 advances to the
 * next track. A value of -2 is instead reset to -1 and reported through the service's error path
 * with an empty message.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.service.PlayService;

public class PlayServiceCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayService playService;

    public PlayServiceCompletionListener(PlayService playService_) {
        playService = playService_;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        long adTime = SystemInfoStore.getInstance().getLongValue("listentime");
        if (adTime != -2) {
            playService.next();
        } else {
            SystemInfoStore.getInstance().putLong("listentime", -1L);
            PlayService.invokePostError(playService, "");
        }
    }
}
