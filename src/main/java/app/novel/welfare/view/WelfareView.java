/*
 * Declares the welfare view for VIP, given coupon, user, coupon list and sign data.
 */
package app.novel.welfare.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.bean.user.CouponBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.bean.user.SignBean;
import com.pelsavo.novel.bean.user.VipBean;

public interface WelfareView extends CompletionListener {
    void showVip(VipBean vipBean);

    void showGiveCoupon(GiveCouponBean couponBean);

    void showWelfareUser(UserInfoBean userInfo);

    void showCoupons(CouponBean bean);

    void showSign(SignBean data);

    /**
     * By default this forwards to onError from CompletionListener, so overriding onError also
     * covers this.
     */
    default void showError(String msg) {
        onError(msg);
    }

}
