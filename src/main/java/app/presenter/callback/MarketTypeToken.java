/*
 * Gson TypeToken that captures ComBaseBean<MarketBean> so the market reply is parsed with its
 * generic data type; it also keeps the presenter.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.MarketBean;
import com.pelsavo.novel.precenter.user.SetPrecenter;

@SuppressWarnings("unused")
public class MarketTypeToken extends TypeToken<ComBaseBean<MarketBean>>{
    public final SetPrecenter precenter ;

    public MarketTypeToken(SetPrecenter setPrecenter) {
        this.precenter = setPrecenter;
    }
}
