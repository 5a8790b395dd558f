/*
 * Loads the data for the hot home tab. Each public method builds its own parameter map and sends
 * one GET through HttpCall to its own endpoint, pairing a type token with a callback that are both
 * built with this presenter. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.pelsavo.novel.precenter.home;

import ad.download.DebugLog;
import app.home.callback.HomeHotBaseTypeToken;
import app.home.callback.HomeHotBookTypeToken;
import app.home.callback.HomeHotClassTypeToken;
import app.home.callback.HomeHotCallback;
import app.home.callback.HomeHotComOutBookTypeToken;
import app.home.callback.HomeHotListCallback;
import app.home.callback.HomeHotNamedCallback;
import app.home.callback.HomeHotSetStyleCallback;
import app.novel.home.view.HomeClassView;
import app.novel.home.view.HomeListBaseView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * Targets:首页-->热门commPresnter
 */
public class HomeHotPrecenter extends BasePresenter<HomeClassView> implements HomeListBaseView<HomeClassView> {

    /**
     * Targets:加载猜你喜欢书籍
     * @param tab
     */
    public void loadHotByTab(int tab){
        // This list always asks for page 1 with 18 books and has no paging, unlike loadJingxuan.
        HashMap<String,Object> params = new HashMap<>();
        params.put("tab",tab);
        params.put("page",1);
        params.put("size",18);
        HttpCall.create()
                .get(params,
                        HttpContents.GUSSLIKE_URL,
                        new HomeHotBookTypeToken(this),
                        new HomeHotCallback(this));
    }

    /**
     * Targets:设置渠道
     * @param source
     */
    public void setChannel(int source){
        HashMap<String,Object> params = new HashMap<>();
        // The source number is sent as a string, so 3 becomes "3", while the callback receives the
        // raw int.
        params.put("attribution",source+"");
        HttpCall.create()
                .get(params,
                        HttpContents.SET_CHANNEL_URL,
                        new HomeHotBaseTypeToken(this),
                        new HomeHotSetStyleCallback(this,source));
    }


    /**
     * Targets:精选
     * @param tab
     * @param page
     */
    public void loadJingxuan(final int tab, final int page){
        // The caller supplies the page and the size is fixed at 10, so the caller must track which
        // page comes next.
        HashMap<String,Object> params = new HashMap<>();
        params.put("tab",tab);
        params.put("page",page);
        params.put("size",10);
        DebugLog.error("jingxuan");
        HttpCall.create()
                .get(params,
                        HttpContents.HOME_JINGXUAN_URL,
                        new HomeHotComOutBookTypeToken(this),
                        new HomeHotListCallback(this));
    }

    /**
     * Targets:加载书籍分类类型
     */
    public void loadBookClassType(String tabName){
        HashMap<String,Object> params = new HashMap<>();
        params.put("tab",tabName);
        // tabName goes both into the request and into the callback, so the callback gets the same
        // tab name that the request used.
        HttpCall.create()
                .get(params,
                        HttpContents.HOME_BOOKCLASSTYPE_URL,
                        new HomeHotClassTypeToken(this),
                        new HomeHotNamedCallback(this,tabName));
    }
}
