/*
 * Gson type token for a ComBaseBean whose data is a HomeChannelTagBean, the type
 * ChannelTagCallback casts the payload to; it also holds a HomeChannelView reference.
 */
package app.home.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelTagBean;
import com.pelsavo.novel.customview.home.HomeChannelView;

public class ChannelTagTypeToken extends TypeToken<ComBaseBean<HomeChannelTagBean>> {
    public final HomeChannelView homeChannelView;

    public ChannelTagTypeToken(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }
}
