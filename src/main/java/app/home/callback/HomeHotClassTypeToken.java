/*
 * Gson type token for a ComBaseBean holding an ArrayList of HomeClassTypeBean, the shape
 * HomeHotNamedCallback.success casts its data to; it stores a HomeHotPrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import java.util.ArrayList;

public class HomeHotClassTypeToken extends TypeToken<ComBaseBean<ArrayList<HomeClassTypeBean>>> {
    public final HomeHotPrecenter presenter;

    public HomeHotClassTypeToken(HomeHotPrecenter precenter) {
        this.presenter = precenter;
    }
}
