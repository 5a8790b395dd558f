/*
 * Captures ComBaseBean<ArrayList<ReadTaskItemBean>> for Gson, so the data field parses into the
 * list that ShelfReadTaskCallback casts and passes to showTaskItems.
 */
package presenter.shelf;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;

import java.util.ArrayList;

public class ShelfReadTaskTypeToken extends TypeToken<ComBaseBean<ArrayList<ReadTaskItemBean>>> {
    private final ShelfPrecenter precenter;

    public ShelfReadTaskTypeToken(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }
}
