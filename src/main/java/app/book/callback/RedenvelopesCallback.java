/*
 * Shows a red-envelope bean on the reading view when a request returns one; errors and completion
 * are ignored.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class RedenvelopesCallback implements HttpCallLinster {

    public final ReadPresenter precenter;

    public RedenvelopesCallback(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }

    @Override
    public void success(ComBaseBean redenvelopesBeanComBaseBean) {
        if (precenter.mView != null) {
            try {
                // A null data field means nothing to show, so the view is not called.
                if (redenvelopesBeanComBaseBean.getData() != null) {
                    ((ReadTaskView) precenter.mView).showRedEnvelope((ReadRedenvelopesBean) redenvelopesBeanComBaseBean.getData());
                }
            } catch (Exception e) {
                // A cast failure or an exception from the view is printed and swallowed rather
                // than passed to the caller.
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
