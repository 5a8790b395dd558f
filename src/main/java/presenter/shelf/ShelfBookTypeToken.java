/*
 * Captures ComBaseBean<ArrayList<ShelBookBean>> for Gson, so the data field parses into the
 * ShelBookBean list that ShelfSyncCallback casts and merges into the shelf.
 */
package presenter.shelf;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;

import java.util.ArrayList;

public class ShelfBookTypeToken extends TypeToken<ComBaseBean<ArrayList<ShelBookBean>>> {
    private final ShelfPrecenter precenter;

    public ShelfBookTypeToken(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }
}
