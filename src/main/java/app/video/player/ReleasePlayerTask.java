package app.video.player;

import app.common.log.AppLogger;

public final class ReleasePlayerTask implements Runnable {
    public final VideoPlayer player;

    public ReleasePlayerTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // Runs stop, reset, then release, then clears the reference. A failed stop is printed and
        // the rest still run; an exception at any later step skips the remaining ones, clearMediaPlayer included.
        try {
            AppLogger.debug("VideoFeedsPlayer", "MediaPlayer release in sub thread");
            try {
                VideoPlayer.getMediaPlayer(player).stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            VideoPlayer.getMediaPlayer(player).reset();
            VideoPlayer.getMediaPlayer(player).release();
            VideoPlayer.clearMediaPlayer(player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
