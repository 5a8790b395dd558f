package app.novel.welfare.view;

import app.mvp2.MvpDelegate;

import java.util.HashMap;

/**
 * Mine page requests: coupons, user info, sign state, VIP.
 */
public interface MarketListBaseView<T> extends MvpDelegate<T> {
    void checkCoupon();

    void getUserInfo();

    void getCheckSign(HashMap<String, String> map);

    void getMyVip(HashMap<String, String> map);

    void giveCoupon(HashMap<String, String> map);
}
