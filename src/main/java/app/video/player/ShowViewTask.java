/*
 * Runnable that makes the player's loading view VISIBLE (0) when that view is not null.
 */
package app.video.player;

public final class ShowViewTask implements Runnable {
    public final VideoPlayer player;

    public ShowViewTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getLoadingView(player) != null) {
            VideoPlayer.getLoadingView(player).setVisibility(0);
        }
    }
}
