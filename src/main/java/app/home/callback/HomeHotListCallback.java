/*
 * Forwards a book-list response wrapped in ComOutData to the HomeHotPrecenter's view as
 * HomeClassView. Each method skips its work when mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import app.novel.home.view.HomeClassView;

import java.util.ArrayList;

public class HomeHotListCallback implements HttpCallLinster {
    public final HomeHotPrecenter presenter;

    public HomeHotListCallback(HomeHotPrecenter precenter) {
        this.presenter = precenter;
    }

    @Override
    public void complete() {
        if (presenter.mView == null) {
            return;
        }
        ((HomeClassView) presenter.mView).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {
        // On failure the view receives the message first and then onListLoadFailed, so it can
        // react to the failed list load beyond showing the error text.
        if (presenter.mView == null) {
            return;
        }
        ((HomeClassView) presenter.mView).showError(errorMsg);
        ((HomeClassView) presenter.mView).onListLoadFailed();
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (presenter.mView == null) {
            return;
        }
        // Precondition: data is a non-null ComOutData around the book list, as
        // HomeHotComOutBookTypeToken describes; only the inner list reaches showBookList.
        ComOutData<ArrayList<BookItemBean>> data = (ComOutData<ArrayList<BookItemBean>>) comBaseBean.getData();
        ArrayList<BookItemBean> dataHot = data.getList();
        ((HomeClassView) presenter.mView).showBookList(dataHot);
    }
}
