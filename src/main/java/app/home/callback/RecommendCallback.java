/*
 * Forwards a RecommendPrecenter request's outcome to its view as HomeBookView: complete,
 * showError, or the book list through showBooks. Each method returns when mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.RecommendPrecenter;

import app.novel.home.view.HomeBookView;

import java.util.ArrayList;

public class RecommendCallback implements HttpCallLinster {
    public final RecommendPrecenter presenter;

    public RecommendCallback(RecommendPrecenter precenter) {
        this.presenter = precenter;
    }

    @Override
    public void complete() {
        if (presenter.mView == null) {
            return;
        }
        ((HomeBookView) presenter.mView).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (presenter.mView == null) {
            return;
        }
        ((HomeBookView) presenter.mView).showError(errorMsg);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {

        if (presenter.mView == null) {
            return;
        }

        // A null response is ignored after the view check, leaving the view as it was.
        if (comBaseBean == null) {
            return;
        }
        // Null data is not filtered and reaches showBooks as null.
        ArrayList<BookItemBean> dataHot = (ArrayList<BookItemBean>) comBaseBean.getData();
        ((HomeBookView) presenter.mView).showBooks(dataHot);

    }
}
