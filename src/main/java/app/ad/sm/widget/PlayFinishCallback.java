/*
 * Links the buttons of an SmPlayFinishView back to the SmNativeVideoView it covers. onPrepared and
 * close both forward to the video view's click listener. onDismiss restarts playback and takes the
 * finish view off the video view. The replay, close and exit listeners reach these methods through
 * the finish view's callback.
 */
package app.ad.sm.widget;

import com.pelsavo.ad.sm.view.SmNativeVideoView;
import com.pelsavo.ad.sm.view.SmPlayFinishView;

import ad.listener.ControlListener;

public class PlayFinishCallback implements ControlListener {
    private final SmNativeVideoView nativeVideoView;
    private final SmPlayFinishView playFinishView;

    public PlayFinishCallback(SmNativeVideoView nativeVideoView, SmPlayFinishView playFinishView) {
        this.nativeVideoView = nativeVideoView;
        this.playFinishView = playFinishView;
    }

    @Override
    public void onPrepared() {
        if (SmNativeVideoView.getClickListener(nativeVideoView) != null) {
            SmNativeVideoView.getClickListener(nativeVideoView).onClick();
        }
    }

    @Override
    public void close() {
        if (SmNativeVideoView.getClickListener(nativeVideoView) != null) {
           SmNativeVideoView.getClickListener(nativeVideoView).onClick();
        }
    }

    @Override
    public void onDismiss() {
        // Replay starts before the finish view is removed; the player is not null-checked here, so
        // one must exist when onDismiss runs.
        SmNativeVideoView.getVideoPlayer(nativeVideoView).replay(true);
        nativeVideoView.removeView(playFinishView);
    }
}
