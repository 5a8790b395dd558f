/*
 * Collects a book's chapter list page by page for DownBookSercive. Each successful page appends
 * its items to the service's shared section list. While more pages remain, it advances the page
 * counter and requests the next page, so pages arrive through repeated calls to success. On the
 * last page it saves the gathered chapters and starts the download. On error it sets the download
 * bean to state 3, posts it and stops the service.
 */
package app.player.listeners;

import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.PageOutBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.service.DownBookSercive;

import org.greenrobot.eventbus.EventBus;

public class ChapterPageCallback implements HttpCallLinster {
    public final DownBookSercive service;
    public final String bookId;

    public ChapterPageCallback(DownBookSercive bookSercive, String weakBookId) {
        service = bookSercive;
        bookId = weakBookId;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void success(ComBaseBean bean) {
        PageOutBean outBean = (PageOutBean) bean.getData();
        DownBookSercive.getBookSectionItems(service).addAll(outBean.getList());
        // A value of 0 requests another page. nextPage runs before loadCategory so its change is
        // in place when the request is made. Only 1 saves and starts the download; other values do
        // neither.
        if (outBean.getIs_last_page() == 0) {
            DownBookSercive.nextPage(service);
            service.loadCategory(bookId);
        }
        if (outBean.getIs_last_page() == 1) {
            BookRepository.getInstance()
                    .saveBookChaptersWithAsync(DownBookSercive.getBookSectionItems(service), bookId);
            DownBookSercive.callStartDownload(service, bookId);
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void errorMsg(String errorMsg) {
        DebugLog.error(errorMsg);
        DownBookSercive.getDownBean(service).setState(3);
        EventBus.getDefault().post(DownBookSercive.getDownBean(service));
        service.stopSelf();
    }
}
