/*
 * Routes the results of an author request to the presenter's view. A successful response's data is
 * cast to AuthorOutBean and shown, an error message is shown on the view and also toasted, and
 * completion is forwarded. Each of the three methods first checks presenter.mView.
 */
package app.book.callback;

import app.novel.reader.view.AuthorView;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.AuthorOutBean;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.AuthorPrecenter;

public class AuthorCallback implements HttpCallLinster {
    public final AuthorPrecenter presenter;

    public AuthorCallback(AuthorPrecenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if(presenter.mView!=null) {
            ((AuthorView)presenter.mView).showAuthor((AuthorOutBean) baseBean.getData());
        }

    }

    @Override
    public void errorMsg(String msg) {
        if(presenter.mView!=null) {
            ((AuthorView)presenter.mView).showError(msg);
            // The toast sits inside the view check, so no toast appears once no view is attached.
            BaseApplication.getInstance().showToast(msg);
        }

    }

    @Override
    public void complete() {
        if(presenter.mView!=null) {
            ((AuthorView)presenter.mView).complete();
        }
    }
}
