/*
 * Routes the VIP request's result from UserPrecenter to its WelfareView: a VipBean on success, the
 * message on error, and a completion call. Each callback checks the presenter's view for null
 * first and skips the call without one.
 */
package app.presenter.callback;

import app.novel.welfare.view.WelfareView;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.VipBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.user.UserPrecenter;

@SuppressWarnings("rawtypes")
public class VipCallback implements HttpCallLinster {
    public final UserPrecenter precenter;

    public VipCallback(UserPrecenter userPrecenter) {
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
        // The data is cast to VipBean and the view to WelfareView before showVip is called.
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showVip((VipBean) bean.getData());
        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (precenter.mView != null) {
            ((WelfareView) precenter.mView).showError(errorMsg);
        }
    }
}
