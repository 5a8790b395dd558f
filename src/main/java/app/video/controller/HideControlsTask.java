/*
 * Runnable that hides the given video controller when run, so hiding can be scheduled instead of
 * done inline.
 */
package app.video.controller;

import com.pelsavo.ad.sm.videoplayer.controller.BaseVideoController;

public class HideControlsTask implements Runnable {
    public final BaseVideoController controller;
    public HideControlsTask(BaseVideoController _controller) {
        this.controller=_controller;
    }

    @Override
    public void run() {
        this.controller.hide();
    }
}
