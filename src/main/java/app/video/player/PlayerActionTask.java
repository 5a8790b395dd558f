/*
 * Runnable that forwards onPlayerAction to the player's listener and then to its inner listener,
 * skipping either one that is null.
 */
package app.video.player;

public final class PlayerActionTask implements Runnable {
    public final VideoPlayer player;

    public PlayerActionTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onPlayerAction();
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onPlayerAction();
        }
    }
}
