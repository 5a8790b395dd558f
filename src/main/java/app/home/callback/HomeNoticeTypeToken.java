/*
 * Gson type token for a ComBaseBean carrying a single NoticeBean, the type
 * HomeNoticeCallback.success casts to; it holds a HomePrecenter.
 */
package app.home.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.NoticeBean;
import com.pelsavo.novel.precenter.home.HomePrecenter;

public class HomeNoticeTypeToken extends TypeToken<ComBaseBean<NoticeBean>> {
    public final HomePrecenter presenter;

    public HomeNoticeTypeToken(HomePrecenter precenter) {
        this.presenter = precenter;
    }
}
