/*
 * Loads class tags for other home modules: a fixed size and the given position are added to the
 * caller's map, which is then sent by GET to the class-type-tag endpoint with a token and callback
 * built with this presenter.
 */
package com.pelsavo.novel.precenter.home;

import app.home.callback.HomeOtherCallback;
import app.home.callback.HomeOtherOutTypeToken;
import app.novel.home.view.CommonDataView;
import app.novel.home.view.HomeDetailBaseView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * Targets:其他模块commPresenter
 */
public class HomeOtherPrecenter extends BasePresenter<CommonDataView> implements HomeDetailBaseView<CommonDataView> {
    /**
     * Targets:加载分类标签
     * @param params
     * @param position
     */
    public void loadClassTags(HashMap<String,Object> params, String position){
        // These puts change the map the caller passed in and overwrite any existing size or
        // position, so a reused map carries 18 and the last position forward.
        params.put("size",18);
        params.put("position",position);
        HttpCall.create()
                .get(params,
                        HttpContents.CLASS_TYPE_TAG_URL,
                        new HomeOtherOutTypeToken(this),
                        new HomeOtherCallback(this));
    }

}
