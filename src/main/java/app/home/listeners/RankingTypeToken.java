/*
 * Gson type token for a ComBaseBean whose data is an ArrayList of BookItemBean, the list
 * RankingCallback casts to; it also holds a HomeRankingView reference.
 */
package app.home.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.home.HomeRankingView;

import java.util.ArrayList;

public class RankingTypeToken extends TypeToken<ComBaseBean<ArrayList<BookItemBean>>> {
    public final HomeRankingView rankingView;

    public RankingTypeToken(HomeRankingView rankingView) {
        this.rankingView = rankingView;
    }
}
