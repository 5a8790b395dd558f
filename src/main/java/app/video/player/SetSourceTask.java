/*
 * Runnable that passes the stored string to onSourceSet, skipping whichever listener is null.
 * Unlike the sibling tasks, it calls the inner listener before the player's listener.
 */
package app.video.player;

public final class SetSourceTask implements Runnable {
    public final VideoPlayer player;
    public final String value;

    public SetSourceTask(VideoPlayer player, String value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onSourceSet(value);
        }
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onSourceSet(value);
        }
    }
}
