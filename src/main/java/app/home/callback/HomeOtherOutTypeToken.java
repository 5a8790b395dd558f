/*
 * Gson type token for a ComBaseBean with a raw ComOutData as data, read by
 * HomeOtherCallback.success; it keeps a HomeOtherPrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;

public class HomeOtherOutTypeToken extends TypeToken<ComBaseBean<ComOutData>> {
    public final HomeOtherPrecenter presenter;

    public HomeOtherOutTypeToken(HomeOtherPrecenter precenter) {
        this.presenter = precenter;
    }
}
