/*
 * Routes the sign request's result from UserPrecenter to its WelfareView: a SignBean on success,
 * the message on error, and a completion call. Each callback first checks the presenter's view for
 * null and does nothing without one.
 */
package app.presenter.callback;

import app.novel.welfare.view.WelfareView;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.SignBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.user.UserPrecenter;

@SuppressWarnings("rawtypes")
public class SignCallback implements HttpCallLinster {

    public final UserPrecenter precenter;

    public SignCallback(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).complete();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(ComBaseBean bean) {
        // The data is cast to SignBean and the view to WelfareView before showSign is called.
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showSign((SignBean) bean.getData());
        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showError(errorMsg);
        }
    }
}
