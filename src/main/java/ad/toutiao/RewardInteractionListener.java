/*
 * Forwards rewarded video playback events to the controller's InterstitialListener and drives the
 * shared ProgressTimer singleton. onAdShow starts the timer once per showing, and onRewardVerify
 * records an earned reward in the controller. onAdClose stops the timer and calls onReward with
 * the measured duration only when that reward state was set.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.base.common.log.Logger;
import ad.download.ProgressTimer;

/**
 * Description：激励广告交互事件
 */
public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

  public final RewardVideoLoadListener loadListener;

  public RewardInteractionListener(RewardVideoLoadListener loadListener) {
    this.loadListener = loadListener;
  }

  @Override
  public void onAdShow() {
    //广告展示，开始计时
    if (RewardVideoController.isFirstShow(loadListener.controller)) {
      // showRewardVideo sets firstShow back to true, so onShow and the timer start run once per
      // showing even if the show event repeats.
      RewardVideoController.setFirstShow(loadListener.controller, false);
      RewardVideoController.getCallback(loadListener.controller).onShow();
      ProgressTimer.getInstance().startTimer();
    }
  }

  @Override
  public void onAdVideoBarClick() {
    // showRewardVideo does not reset clicked, so a second showing through the same controller
    // reports no click.
    if (!RewardVideoController.isClicked(loadListener.controller)) {
      RewardVideoController.setClicked(loadListener.controller, true);
      RewardVideoController.getCallback(loadListener.controller).onClick();
    }
  }

  @Override
  public void onAdClose() {
    RewardVideoController.getCallback(loadListener.controller).onClose();
    // stopTimer returns the elapsed duration. For example, if verification set rewardState to 2,
    // onClose fires first and then onReward(duration).
    int duration = ProgressTimer.getInstance().stopTimer();
    int rewardState = RewardVideoController.getRewardState(loadListener.controller);
    // 2: reward earned
    if (rewardState == 2) {
      RewardVideoController.getCallback(loadListener.controller).onReward(duration);
    }
  }

  @Override
  public void onVideoComplete() {
    RewardVideoController.getCallback(loadListener.controller).onReady();
    ProgressTimer.getInstance().stopTimer();
  }

  @Override
  public void onVideoError() {
    RewardVideoController.getCallback(loadListener.controller).onError(2000005, "视频播放失败~");
    ProgressTimer.getInstance().stopTimer();
  }

  @Override
  public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    Logger.warn("onRewardVerify ...");
    // Only a positive verification changes the state. A failed one leaves it at 1, so onAdClose
    // skips onReward.
    if (rewardVerify) {
      RewardVideoController.setRewardState(loadListener.controller, 2);
    }
  }

  @Override
  public void onSkippedVideo() {
    RewardVideoController.getCallback(loadListener.controller).onSkip();
  }

}
