/*
 * Gson type token for a raw ComBaseBean, with no type argument for its data, that also holds a
 * HomeChannelView reference.
 */
package app.home.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.home.HomeChannelView;

public class BaseBeanTypeToken extends TypeToken<ComBaseBean> {
    public final HomeChannelView homeChannelView;

    public BaseBeanTypeToken(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }
}
