/*
 * Runs when the media player finishes preparing, but acts only while the service still reports
 * that it is preparing. It then posts a PlayEvent of type 3 on EventBus, starts playback, stores
 * the duration as the buffer progress and posts a type 1 event carrying that value.
 */
package app.player.listeners;

import android.media.MediaPlayer;

import app.bean.collection.PlayEvent;

import com.pelsavo.novel.service.PlayService;

import org.greenrobot.eventbus.EventBus;

public class PlayServicePreparedListener implements MediaPlayer.OnPreparedListener {

    public final PlayService playService;

    public PlayServicePreparedListener(PlayService playService_) {
        this.playService = playService_;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (playService.isPreparing()) {
            EventBus.getDefault().post(new PlayEvent(3));
            PlayService.invokeStart(playService);
            PlayService.setBufferProgress(playService, PlayService.mediaPlayerOf(playService).getDuration());
            PlayEvent event = new PlayEvent(1);
            event.setProgress(PlayService.bufferProgressOf(playService));
            EventBus.getDefault().post(event);
        }
    }
}
