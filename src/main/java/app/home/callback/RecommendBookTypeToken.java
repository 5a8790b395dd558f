/*
 * Gson type token for a ComBaseBean whose data is an ArrayList of BookItemBean, the shape
 * RecommendCallback.success casts to; it holds a RecommendPrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.home.RecommendPrecenter;

import java.util.ArrayList;

public class RecommendBookTypeToken extends TypeToken<ComBaseBean<ArrayList<BookItemBean>>> {
    public final RecommendPrecenter presenter;

    public RecommendBookTypeToken(RecommendPrecenter precenter) {
        this.presenter = precenter;
    }
}
