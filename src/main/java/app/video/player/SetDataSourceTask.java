/*
 * Runnable that passes the stored url to onDataSourceSet on the player's listener and then on its
 * inner listener, skipping any listener that is null.
 */
package app.video.player;

public final class SetDataSourceTask implements Runnable {
    public final VideoPlayer player;
    public final String url;

    public SetDataSourceTask(VideoPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onDataSourceSet(url);
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onDataSourceSet(url);
        }
    }
}
