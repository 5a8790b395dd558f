/*
 * Gson TypeToken that captures ComBaseBean<CouponBean> so the coupon reply is parsed with its
 * generic data type; it keeps the presenter passed in.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.CouponBean;
import com.pelsavo.novel.precenter.user.UserPrecenter;

public class CouponTypeToken extends
        TypeToken<ComBaseBean<CouponBean>> {
    public final UserPrecenter precenter;

    public CouponTypeToken(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }
}
