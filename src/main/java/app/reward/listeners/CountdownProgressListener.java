/*
 * Drives the countdown label on the reward video screen from progress callbacks. Once progress
 * reaches zero, it hides the countdown ring and text and shows the close button. It reaches the
 * activity through the VideoStateListener that created it.
 */
package app.reward.listeners;

import android.view.View;

import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.ad.sm.view.CircleTextProgressbar;

public class CountdownProgressListener implements CircleTextProgressbar.OnCountdownListener{
    public final VideoStateListener videoStateListener;
    public CountdownProgressListener(VideoStateListener videoStateListener) {
        this.videoStateListener=videoStateListener;
    }
    @Override
    public void onProgress(int what, int progress, int seconds) {
        if (progress == 0) {
            SmRewardVideoActivity.getCountdownText(this.videoStateListener.activity).setText("0");
            SmRewardVideoActivity.getCloseButton(this.videoStateListener.activity).setVisibility(View.VISIBLE);
            SmRewardVideoActivity.getCountdownProgress(this.videoStateListener.activity).setVisibility(View.GONE);
            SmRewardVideoActivity.getCountdownText(this.videoStateListener.activity).setVisibility(View.GONE);
        } else {
            // Shows one more than seconds, so seconds 4 displays "5"; "0" appears only through the
            // progress == 0 branch.
            SmRewardVideoActivity.getCountdownText(this.videoStateListener.activity).setText("" + (seconds + 1));
        }
    }
}
