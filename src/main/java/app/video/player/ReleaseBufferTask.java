/*
 * Runnable that calls onBufferReleased on the player's listener and then on its inner listener,
 * skipping either one that is null.
 */
package app.video.player;

public final class ReleaseBufferTask implements Runnable {
    public final VideoPlayer player;

    public ReleaseBufferTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onBufferReleased();
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onBufferReleased();
        }
    }
}
