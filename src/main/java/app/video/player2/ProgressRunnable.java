/*
 * Runs on the UI thread for each timer tick and pushes the playback percentage to the view's
 * progress bar and progress listener, either of which may be absent.
 */
package app.video.player2;

import com.pelsavo.ad.sm.videoplayer.player.VideoView;

public class ProgressRunnable implements Runnable {
    public final ProgressTimerTask timerTask;
    public ProgressRunnable(ProgressTimerTask _timerTask) {
        this.timerTask = _timerTask;
    }

    @Override
    public void run() {
        // A zero duration is skipped to avoid dividing by zero; otherwise position 30000 of 120000
        // gives (int) 25.0 = 25.
        if(this.timerTask.videoView.getDuration()==0)return;

        int currentInt = (int) (Float.parseFloat("" + this.timerTask.videoView.getCurrentPosition()) / Float.parseFloat("" + this.timerTask.videoView.getDuration()) * 100.0);
        if (VideoView.getProgressBar(this.timerTask.videoView) != null) VideoView.getProgressBar(this.timerTask.videoView).setProgress(currentInt);
        if (VideoView.getProgressListener(this.timerTask.videoView) != null) VideoView.getProgressListener(this.timerTask.videoView).onProgress(currentInt);
    }
}
