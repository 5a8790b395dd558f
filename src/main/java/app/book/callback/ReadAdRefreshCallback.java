/*
 * On success it logs a fixed message and asks the presenter to reload advertising for the stored
 * adCode and adPosition. If a view is attached, it then tells the view the tasks are done. Errors
 * are only logged, and complete does nothing.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadAdRefreshCallback implements HttpCallLinster {
    public final ReadPresenter presenter;
    public final String adCode;
    public final String adPosition;

    public ReadAdRefreshCallback(ReadPresenter presenter, String adCode, String adPosition) {
        this.presenter = presenter;
        this.adCode = adCode;
        this.adPosition = adPosition;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        DebugLog.error("成功，刷新广告配置");
        // The reload runs even when no view is attached; only the view update is guarded.
        presenter.loadAdvertisement(adCode, adPosition);
        if (presenter.mView != null) {
            ((ReadTaskView) presenter.mView).showTasksDone();
        }
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void complete() {

    }
}
