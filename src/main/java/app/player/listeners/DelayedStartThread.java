/*
 * Waits 3000 ms on its own thread, then re-enables fetching on the PlayCallback's service and
 * requests audio for the same book and chapter; an interrupt skips the request.
 */
package app.player.listeners;

public class DelayedStartThread extends Thread {

    public final PlayCallback playCallback;

    public DelayedStartThread(PlayCallback callback) {
        playCallback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(3000);
            playCallback.service.canFetchAudio = true;
            playCallback.service.fetchAudioUrl(playCallback.bookId, playCallback.chapter);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
