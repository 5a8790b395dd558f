/*
 * Click handler on a finish view. It first calls onPrepared on the view's callback, which in
 * PlayFinishCallback forwards the click to the video view's listener. It then opens the ad through
 * AdDownloadManager when ad info exists, using the finish view's public context field.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmPlayFinishView;

import ad.download.AdDownloadManager;

public class PlayFinishReplayListener implements View.OnClickListener {
    private final SmPlayFinishView playFinishView;

    public PlayFinishReplayListener(SmPlayFinishView playFinishView) {
        this.playFinishView = playFinishView;
    }

    @Override
    public void onClick(View v) {
        if (SmPlayFinishView.getPlayFinishCallback(playFinishView) != null) {
            SmPlayFinishView.getPlayFinishCallback(playFinishView).onPrepared();
        }
        if (SmPlayFinishView.getAdInfo(playFinishView) != null) {
            new AdDownloadManager(playFinishView.context, SmPlayFinishView.getAdInfo(playFinishView)).onAdClick();

        }
    }
}
