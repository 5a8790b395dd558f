/*
 * Requests a rewarded video through the ad SDK and shows it as soon as it loads. It holds the
 * per-request state that the load, interaction and download listeners share through the static
 * accessors. load validates its inputs, shows a progress dialog and hands a new
 * RewardVideoLoadListener to the SDK. That listener later calls showAd, which resets the reward
 * and first-show flags before display.
 */
package ad.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import app.ui.util.ProgressManager;
import app.ui.util.ToastUtil;
import ad.listener.InterstitialListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider.RequestIdCallback;

/**
 * Description：激励视频广告逻辑控制
 */
public class RewardVideoController implements AdLoader<InterstitialListener> {

  /**
   * Null when the constructor got no TTAdManager. load and showRewardVideo then report error
   * 1000001 instead of requesting.
   */
  public TTAdNative         adNative;
  public Activity           activity;
  /**
   * Assigned by load before validation. The listeners and showRewardVideo call it, so they assume
   * load has run with a non-null callback.
   */
  public InterstitialListener listener;
  public RequestIdCallback  reporter;

  public boolean clicked     = false;
  public boolean downloading = false;
  public boolean firstShow   = true;
  // 1: no reward yet, 2: reward earned
  public int     rewardState = 1;

  public RewardVideoController(TTAdManager manager, Activity activity, RequestIdCallback reporter) {
    this.activity = activity;
    this.reporter = reporter;
    if (manager != null) adNative = manager.createAdNative(activity);
  }

  @Override
  public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, InterstitialListener callback) {
    // Here there is no callback to report through, so the method just returns false. The later
    // checks report their errors through the callback.
    if (callback == null || activity == null) return false;
    this.listener = callback;
    int error = 0;
    String msg = "";
    // The checks run in order, so a missing adNative (1000001) is reported even when adConf is
    // also null (1000002).
    if (adNative == null) {
      error = 1000001;
      msg   = "媒体平台初始化失败~";
    } else if (adConf == null) {
      error = 1000002;
      msg   = "广告请求参数不能为空~";
    }
    if (error != 0) {
      listener.onError(error, msg);
      return false;
    }
    //加载视图
    ProgressManager.getInstance().showProgress(activity, "广告加载中...");
    // adItem must be non-null here, because its codeId is read without a check.
    AdSlot adSlot = new AdSlot.Builder()
        //广告位id
        .setCodeId(adItem.codeId)
        .setSupportDeepLink(true)
        .setExpressViewAcceptedSize(adConf.getWidth(), adConf.getHeight())
        //用户id
        .setUserID("user123")
        .setMediaExtra("media_extra")
        //设置广告的横竖屏
        .setOrientation(TTAdConstant.VERTICAL)
        .build();
    //请求广告
    adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
    // onLoaded fires once the request is issued, before the SDK answers. Success or failure
    // arrives later through RewardVideoLoadListener.
    listener.onLoaded();
    return true;
  }

  public final void showRewardVideo(TTRewardVideoAd ttRewardVideoAd) {
    if (adNative == null) {
      listener.onError(1000001, "媒体平台初始化失败~");
      return;
    }
    // Resetting both flags for each showing lets onAdShow start the timer again. It also means
    // onAdClose pays out only if this showing was verified.
    rewardState = 1;
    firstShow = true;
    if (ttRewardVideoAd != null) {
      ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    } else {
      ToastUtil.showShortToast(activity, "系统正忙，请稍后重试！[4]");
      listener.onError(2000008, "视频加载失败~");
    }
  }

  /**
   * RewardVideoLoadListener calls this as soon as an ad loads, so each loaded ad is shown
   * immediately.
   */
  public static void showAd(RewardVideoController controller, TTRewardVideoAd ttRewardVideoAd) {
    controller.showRewardVideo(ttRewardVideoAd);
  }

  /**
   * These static accessors let the listener classes reach the public fields. Each setter returns
   * the value it was given.
   */
  public static RequestIdCallback getReporter(RewardVideoController controller) {
    return controller.reporter;
  }

  public static InterstitialListener getCallback(RewardVideoController controller) {
    return controller.listener;
  }

  public static boolean isFirstShow(RewardVideoController controller) {
    return controller.firstShow;
  }

  public static boolean setFirstShow(RewardVideoController controller, boolean firstShow) {
    controller.firstShow = firstShow;
    return firstShow;
  }

  public static boolean isClicked(RewardVideoController controller) {
    return controller.clicked;
  }

  public static boolean setClicked(RewardVideoController controller, boolean clicked) {
    controller.clicked = clicked;
    return clicked;
  }

  public static int getRewardState(RewardVideoController controller) {
    return controller.rewardState;
  }

  public static int setRewardState(RewardVideoController controller, int rewardState) {
    controller.rewardState = rewardState;
    return rewardState;
  }

  public static boolean isDownloading(RewardVideoController controller) {
    return controller.downloading;
  }

  public static boolean setDownloading(RewardVideoController controller, boolean downloading) {
    controller.downloading = downloading;
    return downloading;
  }

  public static Activity getActivity(RewardVideoController controller) {
    return controller.activity;
  }

  @Override
  public void destroy() {
  }
}
