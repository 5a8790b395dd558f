/*
 * Runnable that turns on the controller's orientation helper when run, so orientation listening
 * can be enabled from a scheduled callback.
 */
package app.video.controller;

import com.pelsavo.ad.sm.videoplayer.controller.BaseVideoController;

public class OrientationEnableTask implements Runnable {
    public final BaseVideoController controller;

    public OrientationEnableTask(BaseVideoController videoController) {
        this.controller=videoController;
    }

    @Override
    public void run() {
        this.controller.mOrientationHelper.enable();
    }
}
