/*
 * Gson type token for a ComBaseBean whose data is a ComOutData wrapping an ArrayList of
 * BookItemBean, the nested shape HomeHotListCallback.success unwraps with getList; it keeps a
 * HomeHotPrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import java.util.ArrayList;

public class HomeHotComOutBookTypeToken extends TypeToken<ComBaseBean<ComOutData<ArrayList<BookItemBean>>>> {
    public final HomeHotPrecenter presenter;

    public HomeHotComOutBookTypeToken(HomeHotPrecenter precenter) {
        this.presenter = precenter;
    }
}
