/*
 * Seek-complete listener for a seek to a stored position. It starts the MediaPlayer if it is not
 * already playing, then notifies the player that playback is under way and logs the position.
 */
package app.video.player;

import android.media.MediaPlayer;

import app.common.log.AppLogger;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoPlayer player;
    public final int position;

    public SeekCompleteListener(VideoPlayer player, int position) {
            this.player = player;
            this.position = position;
        }

        @Override
        public final void onSeekComplete(MediaPlayer mp) {
            try {
                if (!VideoPlayer.getMediaPlayer(player).isPlaying()) {
                    VideoPlayer.getMediaPlayer(player).start();
                    AppLogger.debug("VideoFeedsPlayer", "seekTo start");
                }
                VideoPlayer.notifyPlaying(player);
                AppLogger.debug("VideoFeedsPlayer", "==================seekTo 指定进度 curposition:" + position);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
