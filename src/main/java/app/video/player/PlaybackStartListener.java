/*
 * Seek-complete listener that finishes preparation when the player's prepare seek is pending. It
 * marks the player prepared, cancels the buffer timeout, starts playback and notifies listeners,
 * and it reports the start and the duration only on the first play.
 */
package app.video.player;

import android.media.MediaPlayer;

import app.common.log.AppLogger;

public final class PlaybackStartListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoPlayer player;

    public PlaybackStartListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            // Seeks that complete while no prepare seek is pending do nothing here.
            if (VideoPlayer.isPrepareSeekPending(player)) {
                VideoPlayer.markPrepared(player);
                VideoPlayer.cancelBufferTimeout(player);
                if (VideoPlayer.getMediaPlayer(player) != null) {
                    VideoPlayer.notifyPlaying(player);
                    if (!VideoPlayer.hasPlayStarted(player)) {
                        // Integer division turns milliseconds into whole seconds; for example,
                        // 15500 ms gives 15.
                        VideoPlayer.setDuration(player, VideoPlayer.getMediaPlayer(player).getDuration() / 1000);
                        AppLogger.debug("VideoFeedsPlayer", "onPlayStarted()，getCurrentPosition:" + VideoPlayer.getMediaPlayer(player).getCurrentPosition());
                        VideoPlayer.notifyPlayStarted(player);
                    }
                    VideoPlayer.getMediaPlayer(player).start();
                }
                VideoPlayer.hideLoading(player);
                VideoPlayer.notifyPrepared(player);
                AppLogger.debug("VideoFeedsPlayer", "onprepare mCurrentPosition:" + VideoPlayer.getCurrentPosition(player) + " onprepare 开始播放 mHasPrepare：" + VideoPlayer.hasPrepared(player));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
