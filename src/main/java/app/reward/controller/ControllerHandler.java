/*
 * Delivers reward video controller events on a looper. Code 8 settles a load as a success or a
 * timeout. Codes 9, 16 and 17 forward playing, completed and closed events for a campaign id to
 * the controller's video listener. Each case first checks that its listener exists, and other
 * codes are ignored.
 */
package app.reward.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.reward.report.RewardReport;

public final class ControllerHandler extends Handler {
    public final RewardVideoController controller;

    public ControllerHandler(RewardVideoController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 8: {
                // A controller that is not ready at this point counts as a timeout: isReady(true)
                // chooses between a success notice carrying the unit id and a failure reading
                // "load timeout".
                if (this.controller.isReady(true)) {
                    if (RewardVideoController.getLoadListener(this.controller) != null) {
                        RewardVideoController.LoadNotifier.notifyLoadSuccess(RewardVideoController.getLoadListener(this.controller), RewardVideoController.getUnitId(this.controller));
                    }
                } else {
                    if (RewardVideoController.getLoadListener(this.controller) != null) {
                        RewardVideoController.LoadNotifier.notifyLoadFailed(RewardVideoController.getLoadListener(this.controller), "load timeout");
                    }
                }
                break;
            }
            case 16: {
                if (RewardVideoController.getVideoListener(this.controller) != null) {
                    String campaignId;
                    Object obj = msg.obj;
                    // The campaign id is taken from obj only when it is a String; anything else,
                    // including null, becomes an empty string.
                    campaignId = obj instanceof String ? obj.toString() : "";
                    // Completion is reported with the context, campaign id, unit id and placement
                    // id before the listener is told, so the report is sent even if
                    // onPlayCompleted throws.
                    RewardReport.reportVideoEvent(RewardVideoController.getContext(this.controller), campaignId, RewardVideoController.getUnitId(this.controller), RewardVideoController.getPlacementId(this.controller));
                    RewardVideoController.getVideoListener(this.controller).onPlayCompleted(campaignId);
                }
                break;
            }
            case 17: {
                if (RewardVideoController.getVideoListener(this.controller) != null) {
                    String campaignId;
                    Object obj = msg.obj;
                    campaignId = obj instanceof String ? obj.toString() : "";
                    RewardVideoController.getVideoListener(this.controller).onCampaignClosed(campaignId);
                }
                break;
            }
            case 9: {
                if (RewardVideoController.getVideoListener(this.controller) != null) {
                    String campaignId;
                    Object obj = msg.obj;
                    campaignId = obj instanceof String ? obj.toString() : "";
                    RewardVideoController.getVideoListener(this.controller).onPlaying(campaignId);
                }
                break;
            }
        }
    }
}
