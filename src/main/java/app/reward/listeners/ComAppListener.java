/*
 * Removes the app view from the reward activity's root layout when that view reports it was
 * dismissed, using the activity and view captured at construction.
 */
package app.reward.listeners;

import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.ad.sm.view.SmComAppView;

public class ComAppListener implements SmComAppView.OnDismissListener{
    public final SmRewardVideoActivity activity;
    public final SmComAppView appView;
    public ComAppListener(SmRewardVideoActivity rewardVideoActivity, SmComAppView rewardComAppView) {
        this.activity=rewardVideoActivity;
        this.appView=rewardComAppView;
    }

    @Override
    public void onDismiss() {
        SmRewardVideoActivity.getRootLayout(this.activity).removeView(this.appView);
    }
}
