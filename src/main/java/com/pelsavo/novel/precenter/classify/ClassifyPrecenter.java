/*
 * Requests the classification list by sending tab and uid through HttpCall.xutilsGet, with
 * ClassifyTypeToken and ClassifyCallback both built with this presenter.
 */
package com.pelsavo.novel.precenter.classify;

import app.novel.classify.callback.ClassifyCallback;
import app.novel.classify.callback.ClassifyTypeToken;
import app.novel.category.view.CategoryListBaseView;
import app.novel.category.view.ClassifyItemView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class ClassifyPrecenter extends BasePresenter<ClassifyItemView> implements CategoryListBaseView<ClassifyItemView> {

    /**
     * 获取分类列表
     */
    public void loadClassify(String tab, String uid) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("tab", tab);
        mHashMap.put("uid", uid);
        // This is the same endpoint and tag as the channel request, and only the token and
        // callback differ.
        HttpCall.create().xutilsGet(mHashMap, HttpContents.BASE_URL, HttpContents.GET_TYPE_TAG, new ClassifyTypeToken(this), new ClassifyCallback(this));
    }
}
