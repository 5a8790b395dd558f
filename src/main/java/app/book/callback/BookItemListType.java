/*
 * Gson TypeToken capturing ComBaseBean<ArrayList<BookItemBean>>, so the generic list type survives
 * erasure and the data parses as a list of BookItemBean.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;

import java.util.ArrayList;

public class BookItemListType extends TypeToken<ComBaseBean<ArrayList<BookItemBean>>> {
    public final BookDeatialPrecenter presenter;

    public BookItemListType(BookDeatialPrecenter presenter) {
        this.presenter = presenter;
    }
}
