/*
 * Gson type token for a ComBaseBean with no type argument for its data, paired with a
 * HomeHotPrecenter reference.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

public class HomeHotBaseTypeToken extends TypeToken<ComBaseBean> {
    public final HomeHotPrecenter presenter;

    public HomeHotBaseTypeToken(HomeHotPrecenter precenter) {
        this.presenter = precenter;
    }
}
