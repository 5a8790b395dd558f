/*
 * Relays the verification-code presenter's HTTP result to its view. Response data goes on as a
 * UserInfoBean detail, errors go to onError, and completion goes to complete.
 */
package presenter.login;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.login.VerficationCodePrecenter;

public class VerifyCodeHttpCallback implements HttpCallLinster {
    private final VerficationCodePrecenter precenter;

    public VerifyCodeHttpCallback(VerficationCodePrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }

    @Override
    public void errorMsg(String msg) {
        // Unlike the login callback, errors here are not toasted, so only an attached view learns
        // of them.
        if (precenter.mView != null)
            precenter.mView.onError(msg);
    }

    @Override
    public void success(ComBaseBean o) {
        // The cast expects the UserInfoBean data type declared by VerifyCodeUserInfoTypeToken.
        if (precenter.mView != null)
            precenter.mView.showUserInfoDetail((UserInfoBean) o.getData());
    }
}
