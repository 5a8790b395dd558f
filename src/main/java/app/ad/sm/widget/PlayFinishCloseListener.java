/*
 * Click handler for a finish view's close button. It calls close() on the finish view's callback,
 * which in PlayFinishCallback forwards to the video view's click listener; with no callback,
 * nothing happens.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmPlayFinishView;

public class PlayFinishCloseListener implements View.OnClickListener {
    private final SmPlayFinishView playFinishView;
    public PlayFinishCloseListener(SmPlayFinishView playFinishView) {
        this.playFinishView = playFinishView;
    }

    @Override
    public void onClick(View v) {
        if (SmPlayFinishView.getPlayFinishCallback(playFinishView) != null) {
            SmPlayFinishView.getPlayFinishCallback(playFinishView).close();
        }
    }
}
