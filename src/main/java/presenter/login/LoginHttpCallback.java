/*
 * Relays a login HTTP result to the login presenter's view. Success passes the response data on as
 * a UserInfoBean. Errors are logged and toasted, and completion is forwarded. Each view call is
 * skipped while mView is null.
 */
package presenter.login;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.login.LoginPrecenter;

import ad.download.DebugLog;

public class LoginHttpCallback implements HttpCallLinster {
    private final LoginPrecenter precenter;

    public LoginHttpCallback(LoginPrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error("sssssssssssssssss"+msg);
        // The toast is shown even when no view is attached; only the view call depends on mView.
        BaseApplication.getInstance().showToast(msg);
        if (precenter.mView != null)
            precenter.mView.onError(msg);
    }

    @Override
    public void success(ComBaseBean o) {
        // The cast expects the response to be parsed with a UserInfoBean data type, as
        // LoginUserInfoTypeToken declares.
        if (precenter.mView != null)
            precenter.mView.showUserInfo((UserInfoBean) o.getData());
    }
}
