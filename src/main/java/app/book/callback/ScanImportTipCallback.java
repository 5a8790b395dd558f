/*
 * Delivers an import tip to the import view. A non-null response whose data is a non-null
 * ImportTipBean is shown with showImportTip. An error message is shown with showImportMessage.
 * Both paths require presenter.mView, and complete does nothing.
 */
package app.book.callback;

import app.novel.reader.view.ImportView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.importbook.ImportTipBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ScanBookPrecenter;

public class ScanImportTipCallback implements HttpCallLinster {
    public final ScanBookPrecenter presenter;

    public ScanImportTipCallback(ScanBookPrecenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean data) {
        // The response, its data and the view are checked in that order, so a missing tip never
        // reaches the view.
        if (data != null) {
            ImportTipBean importTipBean = (ImportTipBean) data.getData();
            if (importTipBean != null) {
                if (presenter.mView != null){
                    ((ImportView) presenter.mView).showImportTip(importTipBean);
                }
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        if (presenter.mView != null){
            ((ImportView) presenter.mView).showImportMessage(msg);
        }
    }

    @Override
    public void complete() {

    }
}
