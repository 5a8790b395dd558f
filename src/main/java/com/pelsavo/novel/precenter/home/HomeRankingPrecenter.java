package com.pelsavo.novel.precenter.home;

import app.novel.home.view.HomeExtraBaseView;

import com.privalix.baseapplib.mp.BasePresenter;

/**
 * Targets:排行
 */
public class HomeRankingPrecenter extends BasePresenter<Object> implements HomeExtraBaseView<Object> {
}
