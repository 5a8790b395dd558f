/*
 * Runnable that passes the stored string to onTagSet on the player's listener and then on its
 * inner listener, skipping any listener that is null.
 */
package app.video.player;

public final class SetTagTask implements Runnable {
    public final VideoPlayer player;
    public final String value;

    public SetTagTask(VideoPlayer player, String value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onTagSet(value);
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onTagSet(value);
        }
    }
}
