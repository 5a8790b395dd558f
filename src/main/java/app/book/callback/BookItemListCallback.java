/*
 * Shows a book list on the shelf view when the request succeeds, casting the data to
 * ArrayList<BookItemBean>. Failures are only logged through DebugLog and never shown, and complete
 * does nothing.
 */
package app.book.callback;

import app.novel.reader.view.BookShelfView;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;

import java.util.ArrayList;

public class BookItemListCallback implements HttpCallLinster {
    public final BookDeatialPrecenter presenter;

    public BookItemListCallback(BookDeatialPrecenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        // Returns early when no view is attached, so both the cast and the display are skipped.
        if (presenter.mView == null) {
            return;
        }
        ((BookShelfView) presenter.mView).showBookList((ArrayList<BookItemBean>) baseBean.getData());
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void complete() {

    }
}
