/*
 * Handles a splash ad load result. On success it records the request id, attaches an interaction
 * listener (plus a download listener for download-type ads) and places the splash view in the
 * controller's container. Errors and timeouts go to the callback's onError.
 */
package ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.base.common.log.Logger;

/**
 * Description：开屏动画的请求回调
 */
public class SplashLoadListener implements TTAdNative.SplashAdListener {

  public final SplashAdController controller;

  public SplashLoadListener(SplashAdController controller) {
    this.controller = controller;
  }

  @Override
  public void onError(int code, String msg) {
    Logger.debug("onError");
    SplashAdController.getCallback(controller).onError(code, msg);
  }

  @Override
  public void onSplashAdLoad(TTSplashAd ad) {
    Logger.debug("onSplashAdLoad");
    if (SplashAdController.getReporter(controller) != null) {
      SplashAdController.getReporter(controller).setRequestId((String) ad.getMediaExtraInfo().get("request_id"));
    }
    ad.setSplashInteractionListener(new SplashInteractionListener(this));
    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
      ad.setDownloadListener(new AppDownloadListener(this));
    }
    // If the activity is already finishing, the view is not added, although the listeners stay
    // attached.
    if (!SplashAdController.getActivity(controller).isFinishing()) {
      //得到开屏视图
      View view = ad.getSplashView();
      //开屏广告加到容器中
      SplashAdController.getContainer(controller).removeAllViews();
      // Existing children are cleared first, so the container holds only this splash view.
      SplashAdController.getContainer(controller).addView(view);
    }
  }

  @Override
  public void onTimeout() {
    Logger.debug("onTimeout");
    SplashAdController.getCallback(controller).onError(2000003, "广告加载请求超时了~");
  }
}
