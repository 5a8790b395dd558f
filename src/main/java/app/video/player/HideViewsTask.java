/*
 * Runnable that hides the player's cover view and loading view by setting each to GONE (8). It
 * skips whichever of them is null.
 */
package app.video.player;

public final class HideViewsTask implements Runnable {
    public final VideoPlayer player;

    public HideViewsTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getCoverView(player) != null) {
            VideoPlayer.getCoverView(player).setVisibility(8);
        }
        if (VideoPlayer.getLoadingView(player) != null) {
            VideoPlayer.getLoadingView(player).setVisibility(8);
        }
    }
}
