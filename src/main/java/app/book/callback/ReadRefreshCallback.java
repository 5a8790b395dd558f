/*
 * Hides the reading view's loading indicator when a refresh request succeeds; errors and
 * completion are ignored, so on failure the indicator is not hidden here.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadRefreshCallback implements HttpCallLinster {

    public final ReadPresenter precenter;

    public ReadRefreshCallback(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // Skipped when the presenter no longer has a view.
        if (precenter.mView != null) {
            ((ReadTaskView) precenter.mView).hideLoading();
        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {

    }
}
