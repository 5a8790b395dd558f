/*
 * Acts on the tip dialog's confirm by asking the splash activity to show the agreement dialog
 * again, so the user is brought back to that choice.
 */
package app.splash.listeners;

import com.pelsavo.novel.customview.dialog.AgreementTipDialog;
import com.pelsavo.novel.ui.splash.SplashActivity;

/**
 * 拒绝协议后的提示框：确认后重新弹出协议框
 */
public class AgreementListener implements AgreementTipDialog.AgreementCallBack {
    public final SplashActivity splashActivity;

    public AgreementListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void callBack() {
        SplashActivity.callShowAgreementDialog(splashActivity);
    }
}
