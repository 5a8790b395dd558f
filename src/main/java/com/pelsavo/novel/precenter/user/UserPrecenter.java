/*
 * Presenter for the user page. Each of its five methods makes one GET request and pairs a type
 * token with a callback that both hold this presenter, so replies reach the WelfareView.
 * checkCoupon and getUserInfo build their own parameters from UserSession. getCheckSign, getMyVip
 * and giveCoupon send a map supplied by the caller. Requests are split across three base URLs:
 * VIP, user and general.
 */
package com.pelsavo.novel.precenter.user;

import app.presenter.callback.CouponCallback;
import app.presenter.callback.CouponTypeToken;
import app.presenter.callback.GiveCouponCallback;
import app.presenter.callback.GiveCouponTypeToken;
import app.presenter.callback.SignCallback;
import app.presenter.callback.SignTypeToken;
import app.presenter.callback.UserInfoCallback;
import app.presenter.callback.UserInfoTypeToken;
import app.presenter.callback.VipCallback;
import app.presenter.callback.VipTypeToken;
import app.novel.welfare.view.MarketListBaseView;
import app.novel.welfare.view.WelfareView;
import app.core2.UserSession;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * com.pelsavo.novel.precenter.user
 * describe：我的
 */
public class UserPrecenter extends BasePresenter<WelfareView> implements MarketListBaseView<WelfareView> {

    @Override
    public void checkCoupon() {
        HashMap<String, Object> map = new HashMap<>();
        // The uid is read from the session at call time, so the result reflects whoever is logged
        // in at that moment.
        map.put("uid", UserSession.getInstance().getUid());
        HttpCall.create().xutilsGet(map, HttpContents.VIP_BASE_URL,
                HttpContents.CHECK_COUPON,
                new CouponTypeToken(this),
                new CouponCallback(this));
    }

    @Override
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getInstance().getUid());
        // User info needs both uid and token from the session, unlike the coupon check, which
        // sends only uid.
        map.put("token", UserSession.getInstance().getToken());
        HttpCall.create().xutilsGet(map, HttpContents.USER_BASE_URL,
                HttpContents.USER_INFO,
                new UserInfoTypeToken(this),
                new UserInfoCallback(this));
    }

    @Override
    public void getCheckSign(HashMap<String, String> map) {
        // The caller supplies every parameter; this request goes to the general base URL rather
        // than a VIP or user one.
        HttpCall.create().xutilsGet(map,
                HttpContents.BASE_URL,
                HttpContents.GET_CHECK_SIGN,
                new SignTypeToken(this),
                new SignCallback(this));
    }

    @Override
    public void getMyVip(HashMap<String, String> map) {
        HttpCall.create().xutilsGet(map,
                HttpContents.VIP_BASE_URL,
                HttpContents.GET_MY_VIP,
                new VipTypeToken(this),
                new VipCallback(this));
    }

    @Override
    public void giveCoupon(HashMap<String, String> map) {
        // This shares VIP_BASE_URL with getMyVip and checkCoupon but uses its own path, type token
        // and callback.
        HttpCall.create().xutilsGet(map,
                HttpContents.VIP_BASE_URL,
                HttpContents.GIVE_COUPON,
                new GiveCouponTypeToken(this),
                new GiveCouponCallback(this));
    }
}
