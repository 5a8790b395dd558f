/*
 * Routes the user-info request's result from UserPrecenter to its WelfareView: a UserInfoBean on
 * success, the message on error, and a completion call. Every callback returns quietly when the
 * presenter has no view attached.
 */
package app.presenter.callback;

import app.novel.welfare.view.WelfareView;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.user.UserPrecenter;

public class UserInfoCallback implements HttpCallLinster {

    public final UserPrecenter precenter;

    public UserInfoCallback(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).complete();
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void success(ComBaseBean bean) {
        // The data is cast to UserInfoBean and shown through showWelfareUser.
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showWelfareUser((UserInfoBean) bean.getData());
        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showError(errorMsg);
        }
    }
}
