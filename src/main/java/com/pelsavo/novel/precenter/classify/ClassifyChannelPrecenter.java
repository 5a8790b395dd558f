/*
 * Requests the classification channel list: loadChannels puts tab and uid into a query map and
 * passes it to HttpCall.xutilsGet, together with a type token and a callback that are both built
 * with this presenter.
 */
package com.pelsavo.novel.precenter.classify;

import app.novel.classify.callback.ClassifyChannelCallback;
import app.novel.classify.callback.ClassifyChannelTypeToken;
import app.novel.category.view.CategoryBaseView;
import app.novel.category.view.ClassifyView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * 分类频道commpresenter
 */
public class ClassifyChannelPrecenter extends BasePresenter<ClassifyView> implements CategoryBaseView<ClassifyView> {

    /**
     * 获取分类频道
     */
    public void loadChannels(String tab, String uid) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("tab", tab);
        mHashMap.put("uid", uid);
        // Uses the same BASE_URL and GET_TYPE_TAG constants as ClassifyPrecenter, so only the
        // token and callback classes differ between the two requests.
        HttpCall.create().xutilsGet(mHashMap, HttpContents.BASE_URL, HttpContents.GET_TYPE_TAG, new ClassifyChannelTypeToken(this), new ClassifyChannelCallback(this));
    }
}
