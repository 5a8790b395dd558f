/*
 * Self-rescheduling progress tick for the video controller. It updates the progress display and,
 * while playing, reposts itself to run at the next whole second of media time.
 */
package app.video.controller;

import com.pelsavo.ad.sm.videoplayer.controller.BaseVideoController;

public class ProgressUpdateTask implements Runnable {
    public final BaseVideoController controller;
    public ProgressUpdateTask(BaseVideoController _controller) {
        this.controller = _controller;
    }

    @Override
    public void run() {
        int pos = BaseVideoController.updateProgress(this.controller);
        if (this.controller.mControllerWrapper.isPlaying()) {
            // The delay reaches the next second boundary, scaled by speed: position 2300 at speed
            // 2.0 gives (1000 - 300) / 2.0 = 350 ms. When not playing, the loop stops and the
            // running flag is cleared.
            this.controller.postDelayed(this, (long) ((1000 - (pos % 1000)) / this.controller.mControllerWrapper.getSpeed()));
        } else {
            BaseVideoController.setProgressRunning(this.controller, false);
        }
    }
}
