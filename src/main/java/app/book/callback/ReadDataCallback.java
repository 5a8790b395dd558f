/*
 * Forwards a successful response's non-null data, uncast, to the reading view's showResult when a
 * view is attached. Any exception there is caught and printed. Errors and completion are ignored.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadDataCallback implements HttpCallLinster {
    public final ReadPresenter presenter;

    public ReadDataCallback(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            try {
                // Null data skips the view call entirely rather than passing null on.
                if (baseBean.getData() != null) ((ReadTaskView) presenter.mView).showResult(baseBean.getData());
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
