/*
 * Each page's items are appended to presenter.bookSectionItems, and further pages are requested
 * through loadCategory. On the last page, the whole list goes to showBookChapters and 1 is stored
 * under "realchak". Success does nothing when no view is attached; errors are logged and call
 * showRetry.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.PageOutBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadPageCallback implements HttpCallLinster {
    public final ReadPresenter presenter;
    public final String bookId;

    public ReadPageCallback(ReadPresenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
        if (presenter.mView != null) {
            ((ReadTaskView) presenter.mView).showRetry();
        }
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            PageOutBean data = (PageOutBean) baseBean.getData();
            presenter.bookSectionItems.addAll(data.getList());
            // For example, is_last_page 0 with isCanned set and 15 items moves page from 3 to 4
            // and calls loadCategory. An empty non-last page returns without advancing, and with
            // isCanned false the method stops after appending.
            if (data.getIs_last_page() == 0 && presenter.isCanned) {
                if (data.getList().size() == 0) {
                    return;
                }
                presenter.page = presenter.page + 1;
                presenter.loadCategory(bookId);
            }
            if (data.getIs_last_page() == 1) {
                ((ReadTaskView) presenter.mView).showBookChapters(presenter.bookSectionItems);
                SystemInfoStore.getInstance().putInt("realchak", 1);
            }
        }
    }

    @Override
    public void complete() {
    }
}
