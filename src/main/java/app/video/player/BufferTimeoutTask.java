/*
 * Timer task that reports a buffering timeout for the stored url when its VideoPlayer has not
 * prepared or is still buffering.
 */
package app.video.player;

import java.util.TimerTask;

import app.common.log.AppLogger;

public final class BufferTimeoutTask extends TimerTask {
    public final VideoPlayer player;
    public final String url;

    public BufferTimeoutTask(VideoPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            if (!VideoPlayer.hasPrepared(player) || VideoPlayer.isBuffering(player)) {
                AppLogger.warn("VideoFeedsPlayer", "缓冲超时");
                VideoPlayer.onBufferTimeout(player, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
