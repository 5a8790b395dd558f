/*
 * Requests a splash ad through the ad SDK and keeps the state its load listener needs: the
 * callback, reporter, activity and the container that receives the splash view. load validates its
 * inputs, builds a slot with a fixed 1080×1920 image size, and starts the request with a
 * SplashLoadListener that later fills the container.
 */
package ad.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider.RequestIdCallback;

/**
 * Description：开屏动画广告逻辑控制
 */
public class SplashAdController implements AdLoader<SplashListener> {

  public TTAdNative adNative;
  public Activity activity;
  public SplashListener callback;
  public ViewGroup container;
  public RequestIdCallback reporter;

  public SplashAdController(TTAdManager manager, Activity activity, RequestIdCallback reporter) {
    this.activity = activity;
    this.reporter = reporter;
    if (manager != null) adNative = manager.createAdNative(activity);
  }

  public static SplashListener getCallback(SplashAdController controller) {
    return controller.callback;
  }

  public static RequestIdCallback getReporter(SplashAdController controller) {
    return controller.reporter;
  }

  public static Activity getActivity(SplashAdController controller) {
    return controller.activity;
  }

  public static ViewGroup getContainer(SplashAdController controller) {
    return controller.container;
  }

  @Override
  public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, SplashListener callback) {
    // Returns false without any callback when callback, container or activity is null. The later
    // checks report their errors through the callback.
    if (callback == null || container == null || activity == null) return false;
    this.container = container;
    this.callback  = callback;
    int error = 0;
    String msg = "";
    // The checks run in order, so a missing adNative (1000001) wins over a null adConf (1000002).
    if (adNative == null) {
      error = 1000001;
      msg   = "媒体平台初始化失败~";
    } else if (adConf == null) {
      error = 1000002;
      msg   = "广告请求参数不能为空~";
    }
    if (error != 0) {
      callback.onError(error, msg);
      return false;
    }
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(adItem.codeId)
        .setSupportDeepLink(true)
        .setImageAcceptedSize(1080, 1920)
        .build();
    // The third argument is the load timeout passed to the SDK. When it expires,
    // SplashLoadListener.onTimeout reports error 2000003.
    adNative.loadSplashAd(adSlot, new SplashLoadListener(this), 1500);
    // onLoaded only means the request was sent. The splash view is added later by the listener.
    this.callback.onLoaded();
    return true;
  }

  @Override
  public void destroy() {
  }
}
