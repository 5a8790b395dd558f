/*
 * Turns the ad SDK's download callbacks for a rewarded video ad into debug logs and short toasts
 * on the controller's activity. It reaches the controller through the load listener it was built
 * with, and reads and writes the controller's downloading flag through the static accessors on
 * RewardVideoController.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.base.common.log.Logger;
import app.ui.util.ToastUtil;

/**
 * Description：激励广告下载回调
 */
public class RewardDownloadListener implements TTAppDownloadListener {

  /**
   * Used only to reach its controller, which every callback dereferences, so it must not be null.
   */
  public final RewardVideoLoadListener loadListener;

  public RewardDownloadListener(RewardVideoLoadListener loadListener) {
    this.loadListener = loadListener;
  }

  @Override
  public void onIdle() {
    // Clearing the flag on idle lets the next onDownloadActive show the "downloading" toast again.
    RewardVideoController.setDownloading(loadListener.controller, false);
  }

  @Override
  public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    Logger.debug("onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    // If this callback fires repeatedly during one download, the flag keeps the toast to the first
    // call. A pause does not clear the flag, so resuming after a pause shows no new "downloading"
    // toast.
    if (!RewardVideoController.isDownloading(loadListener.controller)) {
      RewardVideoController.setDownloading(loadListener.controller, true);
      ToastUtil.showShortToast(RewardVideoController.getActivity(loadListener.controller), "下载中，点击下载区域暂停");
    }
  }

  @Override
  public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    Logger.debug("onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    ToastUtil.showShortToast(RewardVideoController.getActivity(loadListener.controller), "下载暂停，点击下载区域继续");
  }

  @Override
  public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    Logger.debug("onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    ToastUtil.showShortToast(RewardVideoController.getActivity(loadListener.controller), "下载失败，点击下载区域重新下载");
  }

  @Override
  public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    Logger.debug("onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
    ToastUtil.showShortToast(RewardVideoController.getActivity(loadListener.controller), "下载完成，点击下载区域重新下载");
  }

  @Override
  public void onInstalled(String fileName, String appName) {
    Logger.debug("onInstalled==,fileName=" + fileName + ",appName=" + appName);
    ToastUtil.showShortToast(RewardVideoController.getActivity(loadListener.controller), "安装完成，点击下载区域打开");
  }
}
