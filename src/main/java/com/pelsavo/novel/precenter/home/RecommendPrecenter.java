/*
 * Loads a book set's list three books at a time, keeping the page counter in the public page
 * field, which each call advances before sending the request.
 */
package com.pelsavo.novel.precenter.home;

import app.home.callback.RecommendBookTypeToken;
import app.home.callback.RecommendCallback;
import app.novel.home.view.HomeBookView;
import app.novel.home.view.HomeEmptyBaseView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class RecommendPrecenter extends BasePresenter<HomeBookView> implements HomeEmptyBaseView<HomeBookView> {
    /**
     * The counter is never reset here and is shared across all set_id values, so a new set_id
     * continues from the previous page unless page is set back to 0.
     */
    public int page = 0;
    /**
     * Targets:加载书籍分类列表
     * @param set_id
     * @param tabName
     */
    public void loadBookClassList(final String set_id, final String tabName){
        // Incrementing before the request makes the first call ask for page 1, the second for page
        // 2, and so on.
        page++;
        HashMap<String,Object> map = new HashMap<>();
        map.put("set_id",set_id);
        map.put("size",3);
        map.put("page",page);
        HttpCall.create()
                .get(map,
                        HttpContents.HOME_BOOKCLASSLIST_URL,
                        new RecommendBookTypeToken(this),
                        new RecommendCallback(this));
    }
}
