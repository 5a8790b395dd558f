/*
 * Gson type token for ComBaseBean<HomeChannelTagBean>. It keeps the generic argument so the data
 * field parses as HomeChannelTagBean; the activity is only stored.
 */
package app.user.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelTagBean;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;

public class ChannelTagTypeToken extends TypeToken<ComBaseBean<HomeChannelTagBean>> {
    public final PreferenceActivity activity;

    public ChannelTagTypeToken(PreferenceActivity activity) {
        this.activity = activity;
    }
}
