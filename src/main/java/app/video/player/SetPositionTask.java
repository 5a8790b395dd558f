/*
 * Runnable that reports the stored position through onPositionChanged, first to the player's
 * listener and then to its inner listener, skipping any that is null.
 */
package app.video.player;

public final class SetPositionTask implements Runnable {
    public final VideoPlayer player;
    public final int position;

    public SetPositionTask(VideoPlayer player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onPositionChanged(position);
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onPositionChanged(position);
        }
    }
}
