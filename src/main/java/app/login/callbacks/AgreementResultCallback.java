package app.login.callbacks;

import android.text.TextUtils;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;

/**
 * PURPOSE: Handle agreement dialog result and auto-login
 * DOES: Handle agreement result and trigger auto-login on success
 */
public class AgreementResultCallback implements AgreementDialog.AgreementCallBack {
    
    public final VerificationCodeActivity verificationActivity;
    
    /**
     * PURPOSE: Create agreement result callback
     * DOES: Store reference to verification code activity
     */
    public AgreementResultCallback(VerificationCodeActivity activity) {
        this.verificationActivity = activity;
    }
    
    /**
     * PURPOSE: Handle agreement result
     * TRIGGERS: Called with the result of the agreement dialog
     * DOES: On agree (ret==1), check input and trigger auto-login
     */
    @Override
    public void agreementOnCallBack(int ret) {
        // Any value other than 1 does nothing, leaving the checkbox and the input as they were.
        if (ret == 1) {
            // User agreed: check the box and submit login
            VerificationCodeActivity.getCheckBox(verificationActivity).setChecked(true);
            // The box is already checked at this point, so an empty code leaves it checked while
            // the login is skipped.
            if (TextUtils.isEmpty(VerificationCodeActivity.getVerificationCode(verificationActivity))) {
                BaseApplication.getInstance().showToast("请输入验证码");
                return;
            }
            // Disabled before the request goes out, so further taps cannot submit again from this
            // button.
            verificationActivity.setBtnCanClick(false);
            VerificationCodeActivity.loginFromCode(verificationActivity, 1,
                    VerificationCodeActivity.getVerificationCode(verificationActivity),
                    VerificationCodeActivity.getPhone(verificationActivity), "");
        }
    }
}
