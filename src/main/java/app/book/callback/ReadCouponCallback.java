/*
 * Shows a coupon on the reading view when a view is attached and the response data is non-null,
 * casting the data to GiveCouponBean. Errors and completion are ignored.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadCouponCallback implements HttpCallLinster {
    public final ReadPresenter presenter;

    public ReadCouponCallback(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            // A ClassCastException, or any other exception from the view call, is caught and
            // printed rather than propagated.
            try {
                if (baseBean.getData() != null)
                    ((ReadTaskView) presenter.mView).showCoupon((GiveCouponBean) baseBean.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {

    }
}
