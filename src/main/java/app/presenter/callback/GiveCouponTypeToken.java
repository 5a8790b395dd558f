/*
 * Gson TypeToken that captures ComBaseBean<GiveCouponBean> so the give-coupon reply is parsed with
 * its generic type; it also keeps the presenter.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.precenter.user.UserPrecenter;

public class GiveCouponTypeToken extends TypeToken<ComBaseBean<GiveCouponBean>> {
    public final UserPrecenter precenter;

    public GiveCouponTypeToken(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }
}
