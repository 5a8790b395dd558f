/*
 * Handles a ranking list response for HomeRankingView and passes the books to the
 * RankingItemViewView at myIndex. A response whose gender matches getAttribution2() and whose type
 * is 0 is cached as JSON and shown only when it differs from the cache; any other response is
 * shown directly. complete() hides the loading view and posts a RankingDoneEvent.
 */
package app.home.listeners;

import android.view.View;

import app.core2.SystemInfoStore;
import app.events.RankingDoneEvent;

import com.google.gson.Gson;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.home.HomeRankingView;
import com.pelsavo.novel.customview.home.RankingItemViewView;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RankingCallback implements HttpCallLinster {
    public final HomeRankingView rankingView;
    public final int gender;
    public final int type;

    public RankingCallback(HomeRankingView rankingView, int gender, int type) {
        this.rankingView = rankingView;
        this.gender = gender;
        this.type = type;
    }

    @Override
    public void success(ComBaseBean bean) {

        // The payload is serialized so it can be compared with the cached copy; for gender 1 the
        // cache key is rankinglist1.
        Gson gson = new Gson();
        String json = gson.toJson((ArrayList<BookItemBean>) bean.getData());
        if (gender == SystemInfoStore.getInstance().getAttribution2() && type == 0) {
            // JSON equal to the cached string leaves the page untouched, so an unchanged list is
            // neither saved nor redrawn.
            if (!json.equals(SystemInfoStore.getInstance().getStringValue("rankinglist" + gender))) {
                SystemInfoStore.getInstance().putString("rankinglist" + gender, json);
                // A page with no adapters yet is built with addData; otherwise its existing
                // adapters get refreshData.
                if (((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).adapters.size() == 0) {
                    ((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).addData((ArrayList<BookItemBean>) bean.getData(), gender, rankingView.myIndex);
                } else {
                    ((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).refreshData((ArrayList<BookItemBean>) bean.getData());

                }
            }
        } else {
            if (((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).adapters.size() == 0) {
                ((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).addData((ArrayList<BookItemBean>) bean.getData(), gender, rankingView.myIndex);
            } else {
                ((RankingItemViewView) rankingView.itemViewViews.get(rankingView.myIndex)).refreshData((ArrayList<BookItemBean>) bean.getData());

            }
        }
    }

    /**
     * Errors are ignored here; the loading view is hidden only in complete().
     */
    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {
        rankingView.loadview.setVisibility(View.GONE);
        EventBus.getDefault().post(new RankingDoneEvent());

    }
}
