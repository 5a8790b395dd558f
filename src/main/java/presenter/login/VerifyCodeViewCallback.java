/*
 * Maps the phone-code request callbacks onto the verification-code presenter's view. Success calls
 * showLogout, completion calls complete, and errors only show a toast.
 */
package presenter.login;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.precenter.login.VerficationCodePrecenter;

import app.login.PhoneCodeContract;

public class VerifyCodeViewCallback implements PhoneCodeContract.PhoneCodeCallback {
    private final VerficationCodePrecenter precenter;

    public VerifyCodeViewCallback(VerficationCodePrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void onError(String msg) {
        // No view method is called here, so an error never reaches the view and works even when
        // mView is null.
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void onComplete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }

    @Override
    public void onCodeSuccess() {
        if (precenter.mView != null)
            precenter.mView.showLogout();
    }
}
