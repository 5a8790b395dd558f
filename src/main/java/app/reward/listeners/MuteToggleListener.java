/*
 * Toggles the reward video's mute state on each click and swaps the voice button icon to match. It
 * reads the current flag from the video view on every click, so the icon follows the player's
 * actual state.
 */
package app.reward.listeners;

import android.view.View;

import com.pelsavo.ad.R;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;

public class MuteToggleListener implements View.OnClickListener{
    public final SmRewardVideoActivity activity;
    public MuteToggleListener(SmRewardVideoActivity smRewardVideoActivity) {
        this.activity=smRewardVideoActivity;
    }

    @Override
    public void onClick(View v) {
        if (SmRewardVideoActivity.getVideoView(this.activity).isMute()) {
            SmRewardVideoActivity.getVoiceButton(this.activity).setImageResource(R.mipmap.qqj_sdk_ic_advertisement_voice);
            SmRewardVideoActivity.getVideoView(this.activity).setMute(false);
        } else {
            SmRewardVideoActivity.getVoiceButton(this.activity).setImageResource(R.mipmap.qqj_sdk_ic_voice_close_mute);
            SmRewardVideoActivity.getVideoView(this.activity).setMute(true);
        }
    }
}
