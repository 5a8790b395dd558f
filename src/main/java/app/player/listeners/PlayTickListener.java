/*
 * Forwards each timer tick to PlayService.onTimerTick and ignores the Long value that comes with
 * it.
 */
package app.player.listeners;

import playback.TimerTickCallback;

import com.pelsavo.novel.service.PlayService;

public class PlayTickListener implements TimerTickCallback<Long> {

    public final PlayService service;

    public PlayTickListener(PlayService playService) {
        service = playService;
    }

    @Override
    public void onResult(Long value) {
        service.onTimerTick();
    }
}
