/*
 * Callback for the agreement dialog opened from a login button: accepting ticks the button's
 * checkbox and resumes login for the stored login position.
 */
package app.login.view;

import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.customview.login.LoginButtonView;

public class LoginAgreementCallBack implements AgreementDialog.AgreementCallBack {
    public final LoginButtonView loginButtonView;
    public final int loginPosition;

    public LoginAgreementCallBack(LoginButtonView loginButtonView, int loginPosition) {
        this.loginButtonView = loginButtonView;
        this.loginPosition = loginPosition;
    }

    @Override
    public void agreementOnCallBack(int position) {
        // Position 1 is treated as acceptance; any other value leaves the checkbox and login
        // untouched.
        if (position == 1) {
            loginButtonView.checkBox.setChecked(true);
            if (loginButtonView.loginCallBack != null)
                loginButtonView.loginCallBack.onProgress(loginPosition);
        }
    }
}
