/*
 * Forwards the result of a WxLoginContract token request to the login presenter's view. A token
 * result goes to showLoginResult, errors are toasted and passed on, and completion is reported.
 * View calls are skipped when mView is null.
 */
package presenter.login;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.precenter.login.LoginPrecenter;

import app.login.WxLoginContract;

public class LoginViewCallback implements WxLoginContract.WxTokenCallback {
    private final LoginPrecenter precenter;

    public LoginViewCallback(LoginPrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void onError(String msg) {
        // The toast appears whether or not a view is attached.
        BaseApplication.getInstance().showToast(msg);
        if (precenter.mView != null)
            precenter.mView.onError(msg);
    }

    @Override
    public void onTokenSuccess(String code, String username, String access_token) {
        if (precenter.mView != null)
            precenter.mView.showLoginResult(code, username, access_token);
    }

    @Override
    public void onComplete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }
}
