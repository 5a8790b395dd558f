/*
 * Click handler for an SmNativeVideoView that notifies the view's click listener and then, when ad
 * info is present, opens the ad through a new AdDownloadManager built from the view's context.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmNativeVideoView;

import ad.download.AdDownloadManager;

public class NativeVideoClickListener implements View.OnClickListener {
    private final SmNativeVideoView nativeVideoView;
    public NativeVideoClickListener(SmNativeVideoView nativeVideoView) {
        this.nativeVideoView = nativeVideoView;
    }

    @Override
    public void onClick(View v) {
        if (SmNativeVideoView.getClickListener(nativeVideoView) != null) {
            SmNativeVideoView.getClickListener(nativeVideoView).onClick();
        }
        // The listener runs before this check, so it sees the click even when there is no ad info
        // to open.
        if (SmNativeVideoView.getAdInfo(nativeVideoView) != null) {
            new AdDownloadManager(SmNativeVideoView.getContext(nativeVideoView), SmNativeVideoView.getAdInfo(nativeVideoView)).onAdClick();
        }
    }
}
