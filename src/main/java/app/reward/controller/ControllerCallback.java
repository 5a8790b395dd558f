/*
 * Implements VideoEventListener holding a RewardVideoController; its body declares only the
 * constructor.
 */
package app.reward.controller;

import app.video.listener.VideoEventListener;

public final class ControllerCallback implements VideoEventListener {
    public final RewardVideoController controller;


    public ControllerCallback(RewardVideoController controller) {
        this.controller = controller;
    }
}
