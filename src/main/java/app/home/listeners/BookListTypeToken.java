/*
 * Gson type token for an ArrayList of BookItemBean, so a parser keeps the element type; it also
 * holds a HomeRankingView reference.
 */
package app.home.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.home.HomeRankingView;

import java.util.ArrayList;

public class BookListTypeToken extends TypeToken<ArrayList<BookItemBean>> {
    public final HomeRankingView rankingView;

    public BookListTypeToken(HomeRankingView rankingView) {
        this.rankingView = rankingView;
    }
}
