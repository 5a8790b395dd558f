/*
 * Reacts to the play-finish view's controls. When prepared, it forwards a click to the shared
 * callback; on close, it finishes the activity; on dismiss, it takes the overlay off the root
 * layout and calls replay(true) on the video view.
 */
package app.reward.listeners;

import ad.download.CallbackManager;

import ad.listener.ControlListener;

import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.ad.sm.view.SmPlayFinishView;

public class PlayFinishListener implements ControlListener{
    public final SmRewardVideoActivity activity;
    public final SmPlayFinishView finishView;
    public PlayFinishListener(SmRewardVideoActivity smRewardVideoActivity, SmPlayFinishView rewardPlayFinishView) {
        this.activity=smRewardVideoActivity;
        this.finishView=rewardPlayFinishView;
    }

    @Override
    public void onPrepared() {
        // The global callback may be unset, so it is checked before each use.
        if (CallbackManager.getInstance().getCallback() != null) {
            CallbackManager.getInstance().getCallback().onClick();
        }
    }

    @Override
    public void close() {
        this.activity.finish();
    }

    @Override
    public void onDismiss() {
        SmRewardVideoActivity.getRootLayout(this.activity).removeView(this.finishView);
        SmRewardVideoActivity.getVideoView(this.activity).replay(true);
    }
}
