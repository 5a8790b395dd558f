/*
 * TimerTask that hands a ProgressRunnable to the view's activity UI thread, so progress widgets
 * are touched only there; ticks are skipped while the view has no activity.
 */
package app.video.player2;

import com.pelsavo.ad.sm.videoplayer.player.VideoView;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final VideoView videoView;
    public ProgressTimerTask(VideoView _videoView) {
        this.videoView = _videoView;
    }

    @Override
    public void run() {
        if (this.videoView.getActivity() != null) this.videoView.getActivity().runOnUiThread(new ProgressRunnable(this));
    }
}
