/*
 * Gson TypeToken capturing ComBaseBean<CollBookBean>, so a book-detail envelope parses with its
 * data as CollBookBean; it also stores the presenter it was given.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;

public class BookDetailType extends TypeToken<ComBaseBean<CollBookBean>> {
    public final BookDeatialPrecenter presenter;

    public BookDetailType(BookDeatialPrecenter presenter) {
        this.presenter = presenter;
    }
}
