/*
 * Settings presenter that makes one request: getAppStore calls the app store endpoint with no
 * parameters. The reply goes to a MarketCallback that holds this presenter, which forwards it to
 * the MarketView.
 */
package com.pelsavo.novel.precenter.user;

import app.presenter.callback.MarketCallback;
import app.presenter.callback.MarketTypeToken;
import app.novel.welfare.view.MarketBaseView;
import app.novel.welfare.view.MarketView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * com.pelsavo.novel.precenter.user
 * describe：设置
 */
public class SetPrecenter extends BasePresenter<MarketView> implements MarketBaseView<MarketView> {

    @Override
    public void getAppStore() {
        // The empty map means no query parameters; the base URL and path are passed separately.
        HttpCall.create().xutilsGet(new HashMap<String, Object>(),
                HttpContents.BASE_URL,
                HttpContents.GET_APP_STORE,
                new MarketTypeToken(this),
                new MarketCallback(this));
    }

}
