/*
 * Routes the result of a HomeHotPrecenter request to its view as HomeClassView: completion, an
 * error message, or on success the data list shown as recommended books. Every method returns
 * early when mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import app.novel.home.view.HomeClassView;

import java.util.ArrayList;

public class HomeHotCallback implements HttpCallLinster {
    public final HomeHotPrecenter presenter;

    public HomeHotCallback(HomeHotPrecenter precenter) {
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
        if (presenter.mView == null) {
            return;
        }
        ((HomeClassView) presenter.mView).showError(errorMsg);

    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (presenter.mView == null) {
            return;
        }
        // Relies on the response being parsed with a book-list type such as HomeHotBookTypeToken;
        // a null data value is passed on to showRecommendBooks unchanged.
        ArrayList<BookItemBean> dataHot = (ArrayList<BookItemBean>) comBaseBean.getData();
        ((HomeClassView) presenter.mView).showRecommendBooks(dataHot);
    }
}
