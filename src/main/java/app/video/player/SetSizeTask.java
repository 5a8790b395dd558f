/*
 * Runnable that reports the stored video width and height through onVideoSizeChanged to the
 * player's listener and then to its inner listener, skipping a null listener.
 */
package app.video.player;

public final class SetSizeTask implements Runnable {
    public final VideoPlayer player;
    public final int videoHeight;
    public final int videoWidth;

    /**
     * The constructor takes width before height, the same order in which onVideoSizeChanged
     * receives them.
     */
    public SetSizeTask(VideoPlayer player, int videoWidth, int videoHeight) {
        this.player = player;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public final void run() {
        if (VideoPlayer.getListener(player) != null) {
            VideoPlayer.getListener(player).onVideoSizeChanged(videoWidth, videoHeight);
        }
        if (VideoPlayer.getInnerListener(player) != null) {
            VideoPlayer.getInnerListener(player).onVideoSizeChanged(videoWidth, videoHeight);
        }
    }
}
