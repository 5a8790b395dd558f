/*
 * Handles taps on the video's play button according to the button state. In state 2, start state 1
 * flips the button, moves start state to 2, starts playback and hides the cover. Otherwise restart
 * mode 1 resumes and restart mode 2 flips the button and replays. State 3 pauses; any other state
 * does nothing.
 */
package app.video.player2;

import android.view.View;

import com.pelsavo.ad.sm.videoplayer.player.VideoView;

public class PlayPauseClickListener implements View.OnClickListener {
    public final VideoView videoView;
    public PlayPauseClickListener(VideoView _videoView) {
        this.videoView = _videoView;
    }

    @Override
    public void onClick(View v) {
        if (VideoView.getPlayButton(this.videoView).getState() == 2) {
            if (VideoView.getStartState(this.videoView) == 1) {
                VideoView.getPlayButton(this.videoView).toggleState();
                VideoView.setStartState(this.videoView, 2);
                this.videoView.start();
                VideoView.getCoverView(this.videoView).setVisibility(View.GONE);
            } else if (VideoView.getRestartMode(this.videoView) == 1) {
                this.videoView.resume();
            } else if (VideoView.getRestartMode(this.videoView) == 2) {
                VideoView.getPlayButton(this.videoView).toggleState();
                this.videoView.replay(true);
            }
        } else if (VideoView.getPlayButton(this.videoView).getState() == 3) {
            this.videoView.pause();
        }
    }
}
