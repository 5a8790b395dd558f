/*
 * Handles a book-detail response in two steps. First it shows the CollBookBean on the shelf view.
 * Then it decides whether the chapter list comes from getCate or from the chapters saved in
 * BookRepository. Errors are shown and toasted, and completion is forwarded, each only while
 * presenter.mView is set.
 */
package app.book.callback;

import app.novel.reader.view.BookShelfView;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.RxUtils;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;

import io.reactivex.disposables.Disposable;

public class BookDetailCallback implements HttpCallLinster {

    public final BookDeatialPrecenter presenter;
    public final String bookId;

    public BookDetailCallback(BookDeatialPrecenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            CollBookBean data = (CollBookBean) baseBean.getData();
            ((BookShelfView) presenter.mView).showCollBook(data);
            CollBookBean collBook = BookRepository.getInstance().getCollBook(data.get_id());
            if (collBook != null) {
                // A stored copy older than the server's forces getCate. For example, a stored
                // update_time of 100 against a server value of 120 takes this branch, while equal
                // times fall through to the saved chapters.
                if (collBook.getUpdate_time() < data.getUpdate_time()) {
                    presenter.getCate(bookId);
                } else {
                    // Reads the saved chapters asynchronously. A result of size 0 still falls back
                    // to getCate; otherwise the saved chapters go straight to changeList.
                    Disposable disposable = BookRepository.getInstance().getBookChaptersInRx(bookId).compose(RxUtils::toSimpleSingle).subscribe((bookChapters, throwable) -> {
                        if (bookChapters.size() == 0) {
                            presenter.getCate(bookId);
                        } else {
                            presenter.changeList(bookChapters, bookId);
                        }
                    });
                    // The returned Disposable is handed to presenter.addDisposable; this callback
                    // keeps no reference of its own.
                    presenter.addDisposable(disposable);

                }
            } else {
                presenter.getCate(bookId);
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        if (presenter.mView != null) {
            ((BookShelfView) presenter.mView).showError(msg);
            BaseApplication.getInstance().showToast(msg);
        }
    }

    @Override
    public void complete() {
        if (presenter.mView != null) {
            ((BookShelfView) presenter.mView).complete();
        }
    }
}
