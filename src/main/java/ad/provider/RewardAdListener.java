/*
 * Sits between the reward video screen and the app's listener. RewardRequestCallback registers it
 * with CallbackManager before launching SmRewardVideoActivity, and it relays each event to the
 * loader's listener when one is set. It also drives the shared ProgressTimer: the timer starts on
 * onShow and stops on ready, error or close. The value that stopTimer returns at close is saved on
 * the loader and reported as the reward.
 */
package ad.provider;

import ad.download.ProgressTimer;
import ad.listener.InterstitialListener;

public class RewardAdListener implements InterstitialListener {

    public final RewardRequestCallback requestCallback;

    public RewardAdListener(RewardRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onReady() {
        // Stops the timer when the ad is ready and discards the returned value.
        ProgressTimer.getInstance().stopTimer();
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onReady();
        }
    }

    @Override
    public void onLoaded() {
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onLoaded();
        }
    }

    @Override
    public void onClick() {
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onClick();
        }
    }

    /**
     * Skip events are not relayed to the listener.
     */
    @Override
    public void onSkip() {

    }

    @Override
    public void onClose() {
        // The elapsed value has to be stored on the loader before onReward reads it back. The
        // listener receives onClose first and then onReward with that value.
        RewardAdLoader.setTime(requestCallback.loader, ProgressTimer.getInstance().stopTimer());
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onClose();
            RewardAdLoader.getRewardAd(requestCallback.loader).onReward(RewardAdLoader.getTime(requestCallback.loader));
        }
    }

    /**
     * Incoming reward events are ignored; the reward is sent from onClose using the timer value.
     */
    @Override
    public void onReward(int second) {

    }

    @Override
    public void onError(int code, String msg) {
        // Stops the timer before relaying the error, so a failed ad does not keep timing.
        ProgressTimer.getInstance().stopTimer();
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onError(code, msg);
        }
    }

    @Override
    public void onShow() {
        // 启动计时
        ProgressTimer.getInstance().startTimer();
        if (RewardAdLoader.getRewardAd(requestCallback.loader) != null) {
            RewardAdLoader.getRewardAd(requestCallback.loader).onShow();
        }
    }
}
