/*
 * Handles a coupon response tied to an advertising slot. When a view is attached and the data is
 * non-null, it first reloads advertising for the stored adCode and adPosition, then shows the
 * coupon as a GiveCouponBean. Errors and completion are ignored.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadCouponAdCallback implements HttpCallLinster {
    public final ReadPresenter presenter;
    public final String adCode;
    public final String adPosition;

    public ReadCouponAdCallback(ReadPresenter presenter, String adCode, String adPosition) {
        this.presenter = presenter;
        this.adCode = adCode;
        this.adPosition = adPosition;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            // Any exception from the reload, the cast or the view call is caught and printed.
            // Because the reload comes before the cast, it has already run if the cast then
            // throws.
            try {
                if (baseBean.getData() != null) {
                    DebugLog.error("成功，刷新广告配置");
                    presenter.loadAdvertisement(adCode, adPosition);
                    ((ReadTaskView) presenter.mView).showGiveCoupon((GiveCouponBean) baseBean.getData());
                }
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
