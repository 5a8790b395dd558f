/*
 * Captures the generic type ComBaseBean<GetClodeTjBean> so Gson can parse that response, and keeps
 * the close-ad dialog view passed to its constructor.
 */
package app.ui.advert.listener;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.adver.GetClodeTjBean;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.advertisement.CloseAdverTisementView;

// 解析 GetClodeTjBean 响应所用的类型
public class ClodeTjTypeToken extends TypeToken<ComBaseBean<GetClodeTjBean>> {
    public final CloseAdverTisementView adverView;

    public ClodeTjTypeToken(CloseAdverTisementView v) { this.adverView = v; }
}
