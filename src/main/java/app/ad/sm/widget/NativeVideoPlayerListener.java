/*
 * Reacts to play-state changes for an SmNativeVideoView. State 5 shows the play-finish view, state
 * 1 mutes the view's player, and every other state is ignored; progress updates are not used.
 */
package app.ad.sm.widget;

import com.pelsavo.ad.sm.videoplayer.player.VideoView;
import com.pelsavo.ad.sm.view.SmNativeVideoView;

public class NativeVideoPlayerListener extends VideoView.StateListener {
    private final SmNativeVideoView nativeVideoView;
    public NativeVideoPlayerListener(SmNativeVideoView nativeVideoView) {
        this.nativeVideoView = nativeVideoView;
    }

    @Override
    public void onPlayStateChanged(int s) {
        switch (s) {
            case 5:
                SmNativeVideoView.showPlayFinish(nativeVideoView);
                break;
            case 1:
                // The player can be absent, so muting is skipped when getVideoPlayer returns null.
                if (SmNativeVideoView.getVideoPlayer(nativeVideoView) != null) {
                    SmNativeVideoView.getVideoPlayer(nativeVideoView).setMute(true);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(int progress) {
    }
}
