/*
 * Gson type token for a ComBaseBean whose data is an ArrayList of BookItemBean, matching the cast
 * in HomeHotCallback.success; it keeps a HomeHotPrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import java.util.ArrayList;

public class HomeHotBookTypeToken extends TypeToken<ComBaseBean<ArrayList<BookItemBean>>> {
    public final HomeHotPrecenter presenter;

    public HomeHotBookTypeToken(HomeHotPrecenter precenter) {
        this.presenter = precenter;
    }
}
