/*
 * Closes the loading dialog and shows a network error toast for any result other than 1. It then
 * always starts the ad SDK, so startup goes on whatever the result.
 */
package app.splash.listeners;

import app.callbacks.IndexCallback;
import app.util.dialog.DialogUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 第二次取用户信息的结果：失败只提示网络异常，两种情况都继续启动
 */
public class NetworkCheckListener implements IndexCallback {
    public final SplashActivity splashActivity;

    public NetworkCheckListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void call(int index) {
        DialogUtil.dismissDialog(SplashActivity.getLoadingDialog(splashActivity));
        if (index != 1) {
            BaseApplication.getInstance().showToast("网络异常，请检查网络");
        }
        SplashActivity.callInitAdSdk(splashActivity);
    }
}
