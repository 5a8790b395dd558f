/*
 * Gson type token for a raw ComBaseBean. Subclassing TypeToken lets Gson read the type, and the
 * activity is only stored.
 */
package app.user.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;

public class BaseBeanTypeToken extends TypeToken<ComBaseBean> {
    public final PreferenceActivity activity;

    public BaseBeanTypeToken(PreferenceActivity activity) {
        this.activity = activity;
    }
}
