/*
 * Loads the home page's top channels and the current user's notices. The two methods are
 * independent, each sending one GET through HttpCall with a type token and callback built from
 * this presenter.
 */
package com.pelsavo.novel.precenter.home;

import app.home.callback.HomeChannelCallback;
import app.home.callback.HomeChannelTypeToken;
import app.home.callback.HomeNoticeCallback;
import app.home.callback.HomeNoticeTypeToken;
import app.novel.home.view.HomeBaseView;
import app.novel.home.view.HomeChannelNoticeView;
import app.core2.UserManager;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * Targets:首页commPresenter
 */

public class HomePrecenter extends BasePresenter<HomeChannelNoticeView> implements HomeBaseView<HomeChannelNoticeView> {
    /**
     * Targets:加载首页频道
     */
    public void loadTopChannels(){
        // The channel request takes no parameters, so an empty map is sent.
        HashMap<String,Object> map = new HashMap<>();
        HttpCall.create()
                .get(map,
                        HttpContents.TOP_PINDAO_URL,
                        new HomeChannelTypeToken(this),
                        new HomeChannelCallback(this));
    }

    /**
     * 加载我的消息
     */
    public void loadMyNotice(){
        HashMap<String,Object> map = new HashMap<>();
        // The uid is read from the UserManager singleton at call time, so the notices belong to
        // whoever is logged in when this runs.
        map.put("uid", UserManager.getInstance().getUid());
        // Unlike loadTopChannels, this uses xutilsGet with BASE_URL plus a notice path constant,
        // the same form as the classification requests.
        HttpCall.create()
                .xutilsGet(map,
                        HttpContents.BASE_URL,
                        HttpContents.GET_MY_NOTICE_URL,
                        new HomeNoticeTypeToken(this),
                        new HomeNoticeCallback(this));
    }
}
