/*
 * Gson type token capturing ComBaseBean with GiveCouponBean data, so a response can be parsed with
 * that type; it also carries the read presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class GiveCouponTypeToken extends TypeToken<ComBaseBean<GiveCouponBean>> {
    public final ReadPresenter precenter;

    public GiveCouponTypeToken(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }
}
