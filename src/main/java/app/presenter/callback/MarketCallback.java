/*
 * Gives SetPrecenter's market data to its MarketView when a view is attached. Errors are only
 * logged and completion does nothing, so the view gets no error or completion signal.
 */
package app.presenter.callback;

import app.novel.welfare.view.MarketView;
import ad.download.DebugLog;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.MarketBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.user.SetPrecenter;

@SuppressWarnings("rawtypes")
public class MarketCallback implements HttpCallLinster {
    public final SetPrecenter precenter;

    public MarketCallback(SetPrecenter setPrecenter) {
        precenter = setPrecenter;
    }

    @Override
    public void complete() {
    }

    @Override
    public void success(ComBaseBean bean) {
        // With no view attached the result is dropped.
        if (precenter.mView == null) {
            return;
        }
        ((MarketView) precenter.mView).showMarket((MarketBean) bean.getData());
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }
}
