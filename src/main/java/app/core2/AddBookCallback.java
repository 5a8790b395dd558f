/*
 * Handles the server reply to adding a book to the shelf. On success it reports 1 to the optional
 * callback. It then reports read task "16" unless this user already has it recorded, and pushes
 * the stored book's read words and chapter to the shelf. An error shows the message and reports 2,
 * and complete also reports 2.
 */
package app.core2;

import android.content.Context;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;

public final class AddBookCallback implements HttpCallLinster {
    public final ApiRequests.ResultCallback callback;
    public final Context context;
    public final String bookId;

    public AddBookCallback(ApiRequests.ResultCallback callback, Context context, String bookId) {
        this.callback = callback;
        this.context = context;
        this.bookId = bookId;
    }

    @Override
    public void success(ComBaseBean bean) {
        try {
            if (callback != null) {
                callback.call(1);
            }
            // The "addbooktask" key holds the uid last written by AddBookTaskCallback, so the task
            // is reported only when that uid differs from the current one.
            if (!SystemInfoStore.getInstance().getStringValue("addbooktask").equals(UserSession.getInstance().getUid())) {
                ApiRequests.reportReadTask(context, "16");
            }
            // A null book makes the next line throw. The catch below swallows it after the
            // callback has already received 1.
            CollBookBean bookBean = BookRepository.getInstance().getCollBook(bookId);
            ApiRequests.updateBookShelf(bookBean,bookBean.getRead_words(),null,bookBean.getRead_chapter());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorMsg(String code) {
        BaseApplication.getInstance().showToast(code);
        if (callback != null) {
            callback.call(2);
        }
    }

    @Override
    public void complete() {
        if (callback != null) {
            callback.call(2);
        }
    }
}
