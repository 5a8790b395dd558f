/*
 * Captures ComBaseBean<ComOutData<ArrayList<BookItemBean>>> for Gson, so a shelf response's data
 * parses as a wrapper whose list holds BookItemBean entries, which ShelfHttpCallback then casts.
 */
package presenter.shelf;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;

import java.util.ArrayList;

public class ShelfBookListTypeToken extends TypeToken<ComBaseBean<ComOutData<ArrayList<BookItemBean>>>> {
    private final ShelfPrecenter precenter;

    public ShelfBookListTypeToken(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }
}
