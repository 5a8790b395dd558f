/*
 * Passes a timbre list request's result to the listening view: the data list on success, the
 * message on error, and a completion signal; every call is skipped once the view is gone.
 */
package app.book.callback;

import app.novel.reader.view.ListenView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ListenBookPrecenter;

import java.util.ArrayList;

public class TimbreListCallback implements HttpCallLinster {
    public final ListenBookPrecenter precenter;

    public TimbreListCallback(ListenBookPrecenter listenBookPrecenter) {
        this.precenter = listenBookPrecenter;
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // The data is cast to a raw ArrayList, so element types are not checked here.
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).showTimbres((ArrayList) comBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).onError(msg);
        }
    }

    @Override
    public void complete() {
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).complete();
        }
    }
}
