/*
 * Close callback holding one SmNativeVideoView and one SmComAppView from its constructor; onClose
 * detaches the com-app view by calling removeView on the video view, and does nothing else.
 */
package app.ad.sm.widget;

import com.pelsavo.ad.sm.view.SmComAppView;
import com.pelsavo.ad.sm.view.SmNativeVideoView;

public class ComAppCloseCallback implements SmComAppView.CloseCallback {
    private final SmComAppView comAppView;
    private final SmNativeVideoView nativeVideoView;

    public ComAppCloseCallback(SmNativeVideoView nativeVideoView, SmComAppView comAppView) {
        this.nativeVideoView = nativeVideoView;
        this.comAppView = comAppView;
    }
    @Override
    public void onClose() {
        nativeVideoView.removeView(comAppView);
    }
}
