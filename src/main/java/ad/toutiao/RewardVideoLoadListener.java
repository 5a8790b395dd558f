/*
 * Receives the SDK's rewarded video load result for one controller. On success it records the
 * request id, closes the progress dialog, wires the listeners and shows the ad. On error it
 * forwards the code and message.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ui.util.ProgressManager;

/**
 * Description：激励广告请求回调
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

  public final RewardVideoController controller;

  public RewardVideoLoadListener(RewardVideoController controller) {
    this.controller = controller;
  }

  @Override
  public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    if (RewardVideoController.getReporter(controller) != null) {
      // The request id is read from the ad's media extra map under "request_id". The cast expects
      // that entry to be a String or absent.
      RewardVideoController.getReporter(controller).setRequestId((String) ad.getMediaExtraInfo().get("request_id"));
    }
    ProgressManager.getInstance().dismissProgress();
    ad.setRewardAdInteractionListener(new RewardInteractionListener(this));
    ad.setDownloadListener(new RewardDownloadListener(this));
    RewardVideoController.showAd(controller, ad);
  }

  @Override
  public void onError(int code, String message) {
    RewardVideoController.getCallback(controller).onError(code, message);
    ProgressManager.getInstance().dismissProgress();
  }

  @Override
  public void onRewardVideoCached() {
  }
}
