/*
 * Click handler that finishes the reward video activity it was given, whichever view was tapped.
 */
package app.reward.listeners;

import android.view.View;

import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;

public class FinishClickListener implements View.OnClickListener{
    public final SmRewardVideoActivity activity;
    public FinishClickListener(SmRewardVideoActivity smRewardVideoActivity) {
        this.activity=smRewardVideoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
