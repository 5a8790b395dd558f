/*
 * Passes a successful response's data, cast to AdvertisementName, to the reading view's
 * showAdvertisement when a view is attached. Errors and completion are ignored, so a failed
 * request leaves the view unchanged.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.AdvertisementName;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadAdvertisementCallback implements HttpCallLinster {
    public final ReadPresenter presenter;

    public ReadAdvertisementCallback(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            // A null data value casts to null and is passed on as is.
            AdvertisementName data = (AdvertisementName) baseBean.getData();
            ((ReadTaskView) presenter.mView).showAdvertisement(data);
        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {

    }
}
