/*
 * Gson type token for a ComBaseBean whose data is an ArrayList of HomeChannelBean, keeping the
 * generic type for parsing; it also holds a HomePrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.precenter.home.HomePrecenter;

import java.util.ArrayList;

public class HomeChannelTypeToken extends TypeToken<ComBaseBean<ArrayList<HomeChannelBean>>> {
    public final HomePrecenter presenter;

    public HomeChannelTypeToken(HomePrecenter precenter) {
        this.presenter = precenter;
    }
}
