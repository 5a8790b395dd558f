/*
 * Click handler that calls onDismiss on the finish view's callback. In PlayFinishCallback this
 * replays the video and removes the finish view from the video view; with no callback, nothing
 * happens.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmPlayFinishView;

public class PlayFinishExitListener implements View.OnClickListener {
    private final SmPlayFinishView playFinishView;

    public PlayFinishExitListener(SmPlayFinishView playFinishView) {
        this.playFinishView = playFinishView;
    }

    @Override
    public void onClick(View v) {
        if (SmPlayFinishView.getPlayFinishCallback(playFinishView) != null) {
            SmPlayFinishView.getPlayFinishCallback(playFinishView).onDismiss();
        }
    }
}
