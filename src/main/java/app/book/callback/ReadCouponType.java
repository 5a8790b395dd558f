/*
 * Gson TypeToken capturing ComBaseBean<GiveCouponBean>, so a coupon response parses with typed
 * data; it also stores the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadCouponType extends TypeToken<ComBaseBean<GiveCouponBean>> {
    public final ReadPresenter presenter;

    public ReadCouponType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
