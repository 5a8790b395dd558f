/*
 * Branches splash startup on a result index after closing the loading dialog. A value of 1 moves
 * on to ad SDK initialization; any other value, such as 0, loads user info again instead.
 */
package app.splash.listeners;

import app.callbacks.IndexCallback;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 同意协议后设备注册的结果：1 成功，继续广告 sdk；否则再取一次用户信息
 */
public class PermissionResultListener implements IndexCallback {
    public final SplashActivity splashActivity;

    public PermissionResultListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void call(int index) {
        DialogUtil.dismissDialog(SplashActivity.getLoadingDialog(splashActivity));
        if (index == 1) {
            SplashActivity.callInitAdSdk(splashActivity);
        } else {
            SplashActivity.callLoadUserInfo(splashActivity);
        }
    }
}
