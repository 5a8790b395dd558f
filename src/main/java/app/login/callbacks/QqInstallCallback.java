package app.login.callbacks;

import app.core2.DeviceInfo;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.dialog.ComTranslateDialog;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;

/**
 * PURPOSE: Launch QQ from the dialog callback
 * DOES: Show not installed toast if QQ is not installed
 */
public class QqInstallCallback implements ComTranslateDialog.ComTranslateCallBack {
    
    public final VerificationCodeActivity verificationActivity;
    
    /**
     * PURPOSE: Create QQ install callback
     * DOES: Store reference to verification code activity
     */
    public QqInstallCallback(VerificationCodeActivity activity) {
        this.verificationActivity = activity;
    }
    
    /**
     * PURPOSE: Launch QQ if installed
     * DOES: Check if QQ installed, launch app or show not installed toast
     */
    @Override
    public void callback() {
        // The launch is tried only after the install check passes, so the launch call never runs
        // when QQ is missing.
        if (DeviceInfo.isQqInstalled(verificationActivity)) {
            DeviceInfo.launchAppsContaining("com.tencent.mobileqq", verificationActivity);
        } else {
            // The toast is the only feedback when QQ is missing; the dialog callback itself does
            // nothing else.
            BaseApplication.getInstance().showToast("请安装QQ客户端");
        }
    }
}
