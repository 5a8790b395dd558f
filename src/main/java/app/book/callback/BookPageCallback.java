/*
 * Accumulates paged chapter lists into presenter.bookSectionItems. Once the last page arrives, it
 * hands the full list to changeList and saves it asynchronously. It then stores 1 under "realchak"
 * and records the book id with BookShelfHelper.addCatchId.
 */
package app.book.callback;

import app.book.BookShelfHelper;
import app.core2.SystemInfoStore;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.PageOutBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;

public class BookPageCallback implements HttpCallLinster {
    public final BookDeatialPrecenter presenter;
    public final String bookId;

    public BookPageCallback(BookDeatialPrecenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void success(ComBaseBean baseBean) {
        PageOutBean data = (PageOutBean) baseBean.getData();
        presenter.bookSectionItems.addAll(data.getList());
        // When this is not the last page and isCanned is set, page is incremented and getCate is
        // called again; for example, page 1 holding 20 items becomes page 2. An empty non-last
        // page returns before incrementing, which ends the chain. Items are appended before these
        // checks, and presenter.mView is not consulted here.
        if (data.getIs_last_page() == 0 && presenter.isCanned) {
            if (data.getList().size() == 0) {
                return;
            }
            presenter.page = presenter.page + 1;
            presenter.getCate(bookId);
        }
        if (data.getIs_last_page() == 1) {
            presenter.changeList(presenter.bookSectionItems,bookId);
            BookRepository.getInstance().saveBookChaptersWithAsync(presenter.bookSectionItems, bookId);
            SystemInfoStore.getInstance().putInt("realchak", 1);
            BookShelfHelper.addCatchId(bookId);
        }
    }

    @Override
    public void complete() {
    }
}
